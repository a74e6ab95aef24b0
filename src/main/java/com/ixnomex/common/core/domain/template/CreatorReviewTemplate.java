/*
 * Models one row of a spreadsheet in which a merchant reviews creators. The Excel annotations set
 * each column's header, prompt, dropdown choices and header colours. On export, setStatus turns a
 * numeric cooperation state into the review-result text. On import, check runs the validators in a
 * fixed order and stops at the first failure. Each failing validator writes its message into
 * failedReason, which is itself a column, so the row reports why it was rejected.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.StringUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import lombok.Data;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 商家审核达人模板类
 *
 */
@Data
public class CreatorReviewTemplate {

    @Excel(name = "ID", prompt = "【必填】【字段类型：数字】【长度限制：100】", cellType = Excel.ColumnType.STRING)
    private Long recordId;

    @Excel(name = "达人Handle", prompt = "【字段类型：字符串】【长度限制：100】", cellType = Excel.ColumnType.STRING)
    private String creatorHandle;

    @Excel(name = "寄样产品", prompt = "【字段类型：字符串】【长度限制：100】", cellType = Excel.ColumnType.STRING)
    private String productName;

    @Excel(name = "推广计划", prompt = "【字段类型：字符串】【长度限制：100】", cellType = Excel.ColumnType.STRING)
    private String promotionPlanName;

    @Excel(name = "达人粉丝", prompt = "【字段类型：数字】【长度限制：50】", cellType = Excel.ColumnType.STRING)
    private Integer creatorFans;

    @Excel(name = "达人近期平均播放", prompt = "【字段类型：数字】【长度限制：50】", cellType = Excel.ColumnType.STRING)
    private Integer videoTenAvgVv;

    @Excel(name = "付款金额", prompt = "【字段类型：数字】【长度限制：50】", cellType = Excel.ColumnType.STRING)
    private BigDecimal cooperationMoney;

    @Excel(name = "附件数量", prompt = "【字段类型：字符串】【长度限制：500】", cellType = Excel.ColumnType.STRING)
    private Long attachmentSize = 0L;

    @Excel(name = "附件一")
    private String firstAttachment;

    @Excel(name = "附件二")
    private String secondAttachment;

    @Excel(name = "附件三")
    private String thirdAttachment;

    @Excel(name = "提报时间", prompt = "【字段类型：字符串】【长度限制：500】", cellType = Excel.ColumnType.STRING, dateFormat = "yyyy-MM-dd")
    private Date sellerReviewTime;

    /**
     * These three choices are the same strings that setStatus writes and checkReviewResult
     * accepts, so renaming one means changing all three places.
     */
    @Excel(name = "审核结果", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.RED,
            combo = {"待审核", "通过", "不通过"})
    private String reviewResult;

    @Excel(name = "不通过类型", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.YELLOW,
            combo = {"达人原因", "金额原因"}, headerColor = IndexedColors.BLACK)
    private String rejectionType;

    @Excel(name = "不通过原因", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.YELLOW,
            combo = {"达人重复", "平均播放数据不达标", "粉丝数不达标", "非品类垂类达人", "其他"}, headerColor = IndexedColors.BLACK)
    private String rejectionReason;

    @Excel(name = "其他原因", prompt = "【字段类型：字符串】【长度限制：100】", cellType = Excel.ColumnType.STRING,
            headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String rejectionOtherReason;

    @Excel(name = "议价金额", prompt = "上传成功后，系统会自动在原金额基础上添加 {partner.payment.channel}% 的手续费", cellType = Excel.ColumnType.STRING,
            headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String bargainAmount;

    @Excel(name = "备注", prompt = "【字段类型：字符串】【长度限制：200】", cellType = Excel.ColumnType.STRING,
            headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String remark;

    /**
     * Output only: no validator reads this field, and the failing validator writes it, so it holds
     * the message of the first failed check.
     */
    @Excel(name = "失败原因")
    private String failedReason;

    private Integer status;

    /**
     * 根据状态推导审核结果（状态值本身不保存）
     */
    public void setStatus(Integer status) {
        // A status equal to the waiting code gives 待审核, equal to the rejected code gives 不通过, and
        // any higher code gives 通过. A null or other lower code leaves reviewResult unchanged.
        if (Objects.equals(status, CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode())) {
            this.reviewResult = "待审核";
        } else if (Objects.equals(status, CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
            this.reviewResult = "不通过";
        } else if (Objects.nonNull(status) && status > CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode()) {
            this.reviewResult = "通过";
        }
    }

    /**
     * 校验数据
     * @param nowStatus 当前记录状态
     * @return boolean true 不通过
     */
    public boolean check(Integer nowStatus) {
        // The || operator short-circuits, so a check runs only if every earlier one passed. A true
        // result means the row is invalid.
        return checkReviewResult(nowStatus)
                || checkRejectionType()
                || checkRejectionReason()
                || checkRejectionOtherReason()
                || checkBargainAmount()
                || checkRemark();
    }

    public boolean checkReviewResult(Integer nowStatus) {
        String[] validResults = {"通过", "不通过", "待审核"};
        if (!StringUtils.isNotBlank(this.reviewResult)) {
            this.failedReason = "【审核结果】-不能为空";
            return true;
        }

        // The match is exact, so a valid choice with surrounding spaces still fails here.
        if (Arrays.stream(validResults).noneMatch(result -> result.equals(this.reviewResult))) {
            this.failedReason = "【审核结果】请选择预定义的选项";
            return true;
        }

        // Blocks changing a decision already made: a record at the rejected code may not become 通过
        // or 待审核, and a record past that code may not become 不通过 or 待审核. Repeating the same
        // decision passes, e.g. 不通过 on an already rejected record.
        if ((Arrays.asList("通过", "待审核").contains(this.reviewResult) && CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode().equals(nowStatus))
                || (Arrays.asList("不通过", "待审核").contains(this.reviewResult) && nowStatus > CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
            this.failedReason = "已提交过审核结果";
            return true;
        }
        return false;
    }

    public boolean checkRejectionType() {
        String[] validTypes = {"达人原因", "金额原因"};
        // A rejection type is required only when the result is 不通过; for other results any value
        // passes.
        if (StringUtils.equals(this.reviewResult, "不通过")) {
            if (!StringUtils.isNotBlank(this.rejectionType)) {
                this.failedReason = "【不通过类型】-不能为空";
                return true;
            }

            if (Arrays.stream(validTypes).noneMatch(result -> result.equals(this.rejectionType))) {
                this.failedReason = "【不通过类型】请选择预定义的选项";
                return true;
            }
        }
        return false;
    }

    public boolean checkRejectionReason() {
        String[] validReasons = {"达人重复", "平均播放数据不达标", "粉丝数不达标", "非品类垂类达人", "其他"};
        // This is gated on the type alone, not on the result, so a 通过 row that still says 达人原因
        // must also give a valid reason.
        if (StringUtils.isNotBlank(this.rejectionType) && StringUtils.equals(this.rejectionType, "达人原因")) {
            if (!StringUtils.isNotBlank(this.rejectionReason)) {
                this.failedReason = "【不通过原因】-不能为空";
                return true;
            }

            if (Arrays.stream(validReasons).noneMatch(result -> result.equals(this.rejectionReason))) {
                this.failedReason = "【不通过原因】请选择预定义的选项";
                return true;
            }
        }
        return false;
    }

    public boolean checkRejectionOtherReason() {
        // Free text is required only when the type is 达人原因 and the reason is 其他; 101 characters or
        // more fail.
        if (StringUtils.isNotBlank(this.rejectionReason)
                && StringUtils.equals(this.rejectionReason, "其他")
                && StringUtils.equals(this.rejectionType, "达人原因")) {
            if (!StringUtils.isNotBlank(this.rejectionOtherReason)) {
                this.failedReason = "【不通过原因】-不能为空";
                return true;
            }

            if (String.valueOf(this.rejectionOtherReason).length() > 100) {
                this.failedReason = "【其他原因】长度超过100位";
                return true;
            }
        }
        return false;
    }

    public boolean checkBargainAmount() {
        // Only a 金额原因 rejection needs an amount. A null amount skips the block and reaches the
        // not-empty message below.
        if (StringUtils.equals(this.rejectionType, "金额原因")) {
            // 议价金额不为空时校验格式，为空则直接不通过
            if (Objects.nonNull(this.bargainAmount)) {
                // 首先检查字符串长度
                if (this.bargainAmount.length() > 50) {
                    this.failedReason = "【议价金额】长度超过50位";
                    return true;
                }

                try {
                    // 转换为BigDecimal进行数值校验
                    BigDecimal bargainDecimal = new BigDecimal(this.bargainAmount);

                    // 检查正数
                    if (bargainDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                        this.failedReason = "【议价金额】必须大于0";
                        return true;
                    }

                    // 检查整数部分位数（小数点前不超过13位）
                    int integerPartLength = bargainDecimal.toBigInteger().toString().length();
                    if (integerPartLength > 13) {
                        this.failedReason = "【议价金额】整数部分超过13位";
                        return true;
                    }

                    // 检查小数位数（小数点后不超过2位）
                    int scale = bargainDecimal.scale();
                    if (scale > 2) {
                        this.failedReason = "【议价金额】小数部分超过2位";
                        return true;
                    }

                    return false; // 数值校验通过

                } catch (NumberFormatException e) {
                    this.failedReason = "【议价金额】格式不正确";
                    return true;
                }
            }

            this.failedReason = "【议价金额】-不能为空";
            return true;
        }
        return false;
    }


    public boolean checkRemark() {
        // String.valueOf turns a null remark into "null", four characters, so a missing remark
        // passes; only text over 200 characters fails.
        if (String.valueOf(this.remark).length() > 200) {
            this.failedReason = "【备注】长度超过200位";
            return true;
        }
        return false;
    }

}
