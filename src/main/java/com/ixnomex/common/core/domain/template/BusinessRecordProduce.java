/*
 * Product row for EasyExcel, where each field binds to the column whose header matches its
 * ExcelProperty value.
 */
package com.ixnomex.common.core.domain.template;

import com.alibaba.excel.annotation.ExcelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds a no-argument constructor for reflective row creation and an all-arguments
 * constructor in field declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BusinessRecordProduce {

    @ExcelProperty(value = "商品ID")
    private Long productId;

    @ExcelProperty(value = "商品名称")
    private String productName;

    @ExcelProperty(value = "商品推广计划ID")
    private Long productPlanId;

    @ExcelProperty(value = "商品推广计划名")
    private String productPlanName;

    @ExcelProperty(value = "商品SKU")
    private String productSku;

}
