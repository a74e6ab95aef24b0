/*
 * Row model that links a product to a promotion plan and two SKU levels, one annotated field per
 * sheet column, with Lombok generating accessors, a builder and both constructors.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品/推广计划关联数据导入模板
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProductInfoTemplate {

    @Excel(name = "商品编号")
    private Long productId;

    @Excel(name = "商品名称")
    private String productName;

    @Excel(name = "推广计划编号")
    private Long promotionPlanId;

    @Excel(name = "推广计划名称")
    private String promotionPlanName;

    /**
     * sku and sku2 hold the first- and second-level SKU columns as text.
     */
    @Excel(name = "一级SKU")
    private String sku;

    @Excel(name = "二级SKU")
    private String sku2;
}
