/*
 * Describes one spreadsheet row for delivery logistics, mapped to columns through @Excel
 * annotations: recipient address, product and SKU details, plus the carrier and tracking number
 * columns a user must fill in. check() validates those two user-filled columns and records the
 * first problem found in failedReason, which is itself an exported column.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.annotation.Trimmed;
import com.ixnomex.common.utils.StringUtils;

import lombok.Data;
import org.apache.poi.ss.usermodel.IndexedColors;

@Data
public class LogisticsDeliveryTemplate {

    @Excel(name = "ID", cellType = Excel.ColumnType.STRING)
    private Long recordId;

    @Excel(name = "达人Handle", cellType = Excel.ColumnType.STRING)
    private String creatorHandle;

    @Excel(name = "收件人姓名", cellType = Excel.ColumnType.STRING)
    private String creatorAddressName;

    @Excel(name = "详细地址", cellType = Excel.ColumnType.STRING)
    private String creatorAddress;

    @Excel(name = "州", cellType = Excel.ColumnType.STRING)
    private String creatorAddressProvince;

    @Excel(name = "城市", cellType = Excel.ColumnType.STRING)
    private String creatorAddressCity;

    @Excel(name = "邮编", cellType = Excel.ColumnType.STRING)
    private String creatorAddressZipcode;

    @Excel(name = "联系电话", cellType = Excel.ColumnType.STRING)
    private String creatorAddressTel;

    @Excel(name = "产品名称", cellType = Excel.ColumnType.STRING)
    private String productName;

    @Excel(name = "推广计划名称", cellType = Excel.ColumnType.STRING)
    private String promotionPlanName;

    @Excel(name = "一级SKU", cellType = Excel.ColumnType.STRING)
    private String sku;

    @Excel(name = "二级SKU", cellType = Excel.ColumnType.STRING)
    private String sku2;

    @Excel(name = "SKU数量", cellType = Excel.ColumnType.STRING)
    private String skuNbr;

    @Excel(name = "物流状态", cellType = Excel.ColumnType.STRING)
    private String wayBillStatus;

    /**
     * Required column with a red header; combo offers the listed carriers as choices, and dictType
     * names the dictionary used for this column's values.
     */
    @Excel(name = "物流服务商", cellType = Excel.ColumnType.STRING, prompt = "【必选】【只能选择不能输入】", headerBackgroundColor = IndexedColors.RED, dictType = "way_bill_service_provider", combo = {"Lone Star Overnight","Asendia US","LaserShip","USPS","DHL eCommerce","UPS","AxleHire","Spee-Dee Delivery","Amazon Logistics","TForce","OnTrac","Better Trucks","FedEx","Wizmo","GLS US","Deliver-it","First Mile"})
    private String wayBillServiceProvider;

    /**
     * The 200-character limit in the prompt is the one enforced by checkWayBillNbr.
     */
    @Excel(name = "物流单号", cellType = Excel.ColumnType.STRING, prompt = "【必填】【最大字符数：200】", headerBackgroundColor = IndexedColors.RED)
    @Trimmed
    private String wayBillNbr;

    /**
     * Only filled by the check methods, so rows that pass keep it null.
     */
    @Excel(name = "失败原因")
    private String failedReason;

    public boolean check() {
        // Returns true when the row is invalid; because || short-circuits, a blank carrier skips
        // the tracking-number check, so failedReason holds one message only.
        return checkWayBillServiceProvider() ||  checkWayBillNbr();
    }

    public boolean checkWayBillServiceProvider() {
        if (StringUtils.isBlank(wayBillServiceProvider)) {
            failedReason = "【物流服务商】-不能为空";
            return true;
        }

        return false;
    }

    public boolean checkWayBillNbr() {
        if (StringUtils.isBlank(wayBillNbr)) {
            failedReason = "【物流单号】-不能为空";
            return true;
        }

        // Reached only for non-blank values; length counts UTF-16 chars, so 200 passes and 201
        // fails.
        if (String.valueOf(wayBillNbr).length() > 200) {
            failedReason = "【物流单号】长度超过200位";
            return true;
        }

        return false;
    }
}
