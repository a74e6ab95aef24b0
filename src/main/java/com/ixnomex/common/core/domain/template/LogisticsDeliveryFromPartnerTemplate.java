/*
 * Row model for a spreadsheet where a logistics provider and tracking number are entered for each
 * sample record. Each field maps to a column through @Excel. check() validates the two required
 * columns and writes the first problem it finds into failedReason.
 */
package com.ixnomex.common.core.domain.template;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.annotation.Trimmed;
import com.ixnomex.common.utils.StringUtils;

import java.util.Date;

import lombok.Data;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 从渠道获取物流信息模板
 * */
@Data
public class LogisticsDeliveryFromPartnerTemplate {

    @Excel(name = "ID")
    private Long recordId;

    @Excel(name = "达人名称")
    private String creatorHandle;

    @Excel(name = "合同签署")
    private String contractLink;

    @Excel(name = "收件人姓名")
    private String creatorAddressName;

    @Excel(name = "详细地址")
    private String creatorAddress;

    @Excel(name = "州")
    private String creatorAddressProvince;

    @Excel(name = "城市")
    private String creatorAddressCity;

    @Excel(name = "邮编")
    private String creatorAddressZipcode;

    @Excel(name = "联系电话")
    private String creatorAddressTel;

    @Excel(name = "提交寄样时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date sampleSubmissionTime;

    @Excel(name = "物流状态")
    private String wayBillStatus;

    @Excel(name = "物流服务商", prompt = "【必选】【只能选择不能输入】", headerBackgroundColor = IndexedColors.RED, dictType = "way_bill_service_provider", combo = {
            "Lone Star Overnight", "Asendia US", "LaserShip", "USPS", "DHL eCommerce", "UPS", "AxleHire",
            "Spee-Dee Delivery", "Amazon Logistics", "TForce", "OnTrac", "Better Trucks", "FedEx", "Wizmo", "GLS US",
            "Deliver-it", "First Mile" })
    private String wayBillServiceProvider;

    @Excel(name = "物流单号", prompt = "【必填】【最大字符数：200】", headerBackgroundColor = IndexedColors.RED)
    @Trimmed
    private String wayBillNbr;

    /**
     * The check methods assign a new message here on each failure, replacing any earlier one
     * rather than adding to it.
     */
    @Excel(name = "失败原因")
    private String failedReason;

    /**
     * Returns true when the row is invalid. Because || short-circuits, a blank provider stops
     * evaluation, so failedReason names only that error even if the tracking number is also bad.
     */
    public boolean check() {
        return checkWayBillServiceProvider() || checkWayBillNbr();
    }

    public boolean checkWayBillServiceProvider() {
        // A null, empty or whitespace-only provider counts as missing.
        if (StringUtils.isBlank(this.wayBillServiceProvider)) {
            this.failedReason = "【物流服务商】-不能为空";
            return true;
        }
        return false;
    }

    public boolean checkWayBillNbr() {
        if (StringUtils.isBlank(this.wayBillNbr)) {
            this.failedReason = "【物流单号】-不能为空";
            return true;
        }

        // Length is counted in Java chars, so 200 passes and 201 fails. Blank values return
        // earlier and never reach this test.
        if (String.valueOf(this.wayBillNbr).length() > 200) {
            this.failedReason = "【物流单号】长度超过200位";
            return true;
        }
        return false;
    }
}
