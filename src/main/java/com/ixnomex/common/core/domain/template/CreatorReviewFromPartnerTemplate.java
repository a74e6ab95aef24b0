/*
 * Holds one spreadsheet row in which a reviewer records a verdict on a submitted creator, next to
 * read-only creator metrics, the payment amount and attachment links. When a record's status code
 * is set, setStatus turns it into the review-result text shown in the row, while the status field
 * itself is left unassigned. When the row comes back, check(nowStatus) runs the field validators
 * in a fixed order and stops at the first one that fails. That validator leaves its message in
 * failedReason and makes check return true. The validators read only the reviewer-edited fields
 * (result, rejection type and reason, other reason, bargain amount, remark) and write only
 * failedReason, so one row object carries both its input and its error.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.enums.CooperationStateEnum;
import com.ixnomex.common.utils.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

import lombok.Data;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 签约达人批量审核模板
 */
@Data
public class CreatorReviewFromPartnerTemplate {


    /**
     * 记录ID
     */
    @Excel(name = "ID",
            prompt = "【必填】【字段类型：数字】【长度限制：100】",
            cellType = Excel.ColumnType.STRING
    )
    private Long recordId;


    /**
     * 达人handle
     */
    @Excel(name = "达人Handle")
    private String creatorHandle;


    /**
     * 推广计划名称
     */
    @Excel(name = "推广计划")
    private String promotionPlanName;

    /**
     * 达人粉丝数
     */
    @Excel(name = "达人粉丝")
    private Integer creatorFans;

    /**
     * 达人在TTS的带货类目
     */
    @Excel(name = "带货类目")
    private String ttsCreatorLabel;


    /**
     * 粉丝性别
     */
    @Excel(name = "粉丝性别")
    private String creatorFollowerGender;


    /**
     * 粉丝年龄
     */
    @Excel(name = "粉丝年龄")
    private String creatorTopFollowerAge;


    /**
     * 达人最近28天平均播放量
     */
    @Excel(name = "近30天播放量")
    private BigDecimal creatorViewsAvg;


    /**
     * 达人近28天视频带货销量
     */
    @Excel(name = "近30天销量")
    private String creatorUnitsSold;


    /**
     * 达人28天gmv
     */
    @Excel(name = "近30天GMV")
    private String creatorGmv28d;


    /**
     * 合作金额
     */
    @Excel(name = "付款金额")
    private BigDecimal cooperationMoney;


    /**
     * 附件列表-总数量
     */
    @Excel(name = "附件数量")
    private Long attachmentSize = 0L;


    /**
     * 附件1
     */
    @Excel(name = "附件一")
    private String firstAttachment;


    /**
     * 附件2
     */
    @Excel(name = "附件二")
    private String secondAttachment;


    /**
     * 附件3
     */
    @Excel(name = "附件三")
    private String thirdAttachment;


    /**
     * 商家提报达人的时间
     */
    @Excel(name = "提报时间")
    private Date sellerReviewTime;


    /**
     * 创建时间
     */
    @Excel(name = "创建时间")
    private Date createTime;

    /**
     * 审核结果
     */
    @Excel(name = "审核结果", cellType = Excel.ColumnType.STRING, combo = {"待审核", "通过", "不通过"}, headerBackgroundColor = IndexedColors.RED)
    private String reviewResult;

    /**
     * 不通过类型
     */
    @Excel(name = "不通过类型", cellType = Excel.ColumnType.STRING, combo = {"达人原因", "金额原因"}, headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String rejectionType;

    /**
     * 不通过原因
     */
    @Excel(name = "不通过原因", cellType = Excel.ColumnType.STRING, combo = {"达人重复", "平均播放数据不达标", "粉丝数不达标", "非品类垂类达人", "其他"}, headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String rejectionReason;

    /**
     * 其他原因
     */
    @Excel(name = "其他原因", prompt = "【字段类型：字符串】【长度限制：100】", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String rejectionOtherReason;


    /**
     * 议价金额
     */
    @Excel(name = "议价金额", prompt = "上传成功后，系统会自动在原金额基础上添加 {partner.payment.channel}% 的手续费", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String bargainAmount;


    /**
     * 备注
     */
    @Excel(name = "备注", prompt = "【字段类型：字符串】【长度限制：200】", cellType = Excel.ColumnType.STRING, headerBackgroundColor = IndexedColors.YELLOW, headerColor = IndexedColors.BLACK)
    private String remark;


    /**
     * 失败原因
     */
    @Excel(name = "失败原因")
    private String failedReason;


    /**
     * 状态
     * excel:不显示
     */
    private Integer status;


    /**
     * 根据状态设置审核结果文案（状态本身不保存）
     *
     * @param status
     */
    public void setStatus(Integer status) {
        // Codes are compared as numbers, so any status above the review-failed code counts as
        // passed. A null status, or any other code not above the failed one, leaves reviewResult
        // as it was.
        if (Objects.equals(status, CooperationStateEnum.WAIT_MERCHANT_REVIEW.getCode())) {
            this.reviewResult = "待审核";
        } else if (Objects.equals(status, CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
            this.reviewResult = "不通过";
        } else if (Objects.nonNull(status) && status > (CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode())) {
            this.reviewResult = "通过";
        }
    }


    /**
     * 根据条件校验
     *
     * @param nowStatus
     * @return true-校验失败 false-校验通过
     */
    public boolean check(Integer nowStatus) {

        // Short-circuit OR: the first validator that returns true ends the chain, so failedReason
        // holds exactly that validator's message. The order also decides which error wins when
        // several fields are wrong. For example, a blank review result is reported ahead of an
        // overlong remark on the same row.
        return checkReviewResult(nowStatus)
                || checkRejectionType()
                || checkRejectionReason()
                || checkRejectionOtherReason()
                || checkBargainAmount()
                || checkRemark();
    }


    /**
     * 校验审核结果
     * 校验规则1:审核结果=通过/待审核，此时系统内记录状态为“不通过”，报错：{已提交过审核结果}
     * 校验规则2,审核结果=不通过/待审核，此时系统内记录状态>不通过，报错：{已提交过审核结果}
     *
     * @param nowStatus 当前记录的数据库状态
     * @return
     */
    public boolean checkReviewResult(Integer nowStatus) {
        // The same three values are listed in the combo of the reviewResult column.
        String[] validResults = new String[]{
                "通过",
                "不通过",
                "待审核"
        };

        /**
         * 如果审核结果不为空,判断失败情况
         */
        if (StringUtils.isNotBlank(this.reviewResult)) {

            // Exact, case-sensitive comparison: a value differing from an option by even one
            // character is treated as not predefined.
            boolean isMatched = Arrays.stream(validResults)
                    .anyMatch(result -> result.equals(this.reviewResult));
            /**
             * 不在预定义选项里面
             */
            if (!isMatched) {
                this.failedReason = "【审核结果】请选择预定义的选项";
                return true;
            }

            /**
             * 审核结果=通过/待审核，此时系统内记录状态为“不通过”，报错：{已提交过审核结果}
             */
            if ((Arrays.asList("通过", "待审核").contains(this.reviewResult)
                    && CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode().equals(nowStatus))

                    /**
                     * 审核结果=不通过/待审核，此时系统内记录状态>不通过，报错：{已提交过审核结果}
                     */
                    || (Arrays.asList("不通过", "待审核").contains(this.reviewResult)
                    && (nowStatus > CooperationStateEnum.MERCHANT_REVIEW_FAILED.getCode()))) {
                // Both rules lead here. With the failed code as nowStatus, only "不通过" gets
                // through, and with a code above it, only "通过" does. nowStatus is unboxed for the
                // > comparison whenever the result is "不通过" or "待审核" and the first clause was
                // false, so it must be non-null in that case.
                this.failedReason = "已提交过审核结果";
                return true;
            }

            return false;
        } else {
            /**
             * 审核结果必填
             */
            this.failedReason = "【审核结果】-不能为空";
            // The result is required whatever the stored status is, so an empty cell always stops
            // the row here.
            return true;
        }
    }


    /**
     * 校验不通过类型
     * 商家选择了"不通过"，不通过类型为空，报错：【不通过类型】-不能为空
     * 商家选择了"不通过"，但是不通过类型不是"达人原因"/"金额原因"，报错：【不通过类型】请选择预定义的选项
     *
     * @return false-校验通过，true-校验不通过
     */
    public boolean checkRejectionType() {

        /**
         * 不通过类型的预定义值
         */
        String[] validTypes = new String[]{"达人原因", "金额原因"};


        /**
         * 审核不通过时不通过类型必填，且须在预定义范围内
         */
        if (StringUtils.equals(this.reviewResult, "不通过")) {
            // Only a "不通过" verdict requires a type. For "通过" or "待审核", any value in rejectionType
            // passes this step, even one outside the list.
            if (!StringUtils.isNotBlank(this.rejectionType)) {
                this.failedReason = "【不通过类型】-不能为空";
                return true;
            }
            // Exact match against the two options offered by the rejectionType column's combo.
            boolean matched = Arrays.stream(validTypes)
                    .anyMatch(result -> result.equals(this.rejectionType));
            if (!matched) {
                this.failedReason = "【不通过类型】请选择预定义的选项";
                return true;
            }
        }
        return false;
    }


    /**
     * 不通过原因校验,
     * 不通过类型为"达人原因"时，不通过原因不能为空
     * 不通过类型为"达人原因"，选择的原因不是预定义的原因，报错：
     * 【不通过原因】请选择预定义的选项
     *
     * @return
     */
    public boolean checkRejectionReason() {


        // The same five options are offered by the rejectionReason column's combo.
        String[] validReasons = new String[]{"达人重复", "平均播放数据不达标", "粉丝数不达标", "非品类垂类达人", "其他"};


        /**
         *  不通过类型为达人原因时，不通过原因不能为空且须在预定义范围内
         */
        if (StringUtils.isNotBlank(this.rejectionType)) {
            // This rule depends on rejectionType alone, not on reviewResult. A "达人原因" type left on
            // a passed row still needs a valid reason, while "金额原因" or any other type skips the
            // check.
            if (StringUtils.equals(this.rejectionType, "达人原因")) {
                if (!StringUtils.isNotBlank(this.rejectionReason)) {
                    this.failedReason = "【不通过原因】-不能为空";
                    return true;
                }
                boolean matched = Arrays.stream(validReasons)
                        .anyMatch(result -> result.equals(this.rejectionReason));
                if (!matched) {
                    this.failedReason = "【不通过原因】请选择预定义的选项";
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 校验其他原因的输入
     * 不通过类型为"达人原因"，不通过原因选择了其他，其他原因为空或超出100字时报错
     *
     * @return
     */
    public boolean checkRejectionOtherReason() {

        /**
         * 不通过类型为"达人原因"，不通过原因选择了其他
         */
        if (
                StringUtils.isNotBlank(this.rejectionReason) &&
                        StringUtils.equals(this.rejectionReason, "其他")
                        && StringUtils.equals(
                        this.rejectionType,
                        "达人原因")
        ) {

            /**
             * 为空的报错处理
             */
            if (!StringUtils.isNotBlank(this.rejectionOtherReason)) {
                this.failedReason = "【不通过原因】-不能为空";
                return true;
            }

            // Length counts UTF-16 chars, so 100 Chinese characters pass and 101 fail. The text is
            // already known to be non-blank here.
            int size = String
                    .valueOf(this.rejectionOtherReason)
                    .length();

            if (size > 100) {
                this.failedReason = "【其他原因】长度超过100位";
                return true;
            }
        }
        return false;
    }


    /**
     * 校验议价金额的填写（仅当不通过类型为"金额原因"时）
     * 议价金额为空：【议价金额】-不能为空
     * 议价金额长度超过50：【议价金额】长度超过50位
     * 议价金额小于等于0：【议价金额】必须大于0
     * 议价金额整数部分超过13位：【议价金额】整数部分超过13位
     * 议价金额小数部分超过2位：【议价金额】小数部分超过2位
     * 议价金额不是数字：【议价金额】格式不正确
     *
     * @return true-校验失败 false-校验通过
     */
    public boolean checkBargainAmount() {
        // The amount rules apply only to the "金额原因" type, whatever reviewResult is. With any other
        // type, bargainAmount is ignored even when filled.
        if (!StringUtils.equals(this.rejectionType, "金额原因")) {
            return false;
        }
        /**
         * 检查是否为空
         */
        if (Objects.isNull(this.bargainAmount)) {
            // Only null is caught here. An empty string goes on to the parser, which throws and
            // produces the format message instead.
            this.failedReason = "【议价金额】-不能为空";
            return true;
        }
        // This runs before parsing, so a 51-character numeric string gets the length message
        // rather than any digit-count error.
        if (this.bargainAmount.length() > 50) {
            this.failedReason
                    = "【议价金额】长度超过50位";
            return true;
        }

        // BigDecimal accepts a sign and exponent notation. For example, "1E+3" parses to 1000 with
        // scale -3 and passes every rule below.
        try {
            /**
             * 转换为 BigDecimal 对象
             */
            BigDecimal bargainDecimal = new BigDecimal(bargainAmount);

            /**
             * 检查是否大于0
             */
            if (bargainDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                // Zero and negatives both fail here, so "-5" and "0.00" get this message before
                // the digit counts are checked.
                this.failedReason = "【议价金额】必须大于0";
                return true;
            }

            /**
             * 获取整数部分并检查长度
             */
            BigInteger integerPart = bargainDecimal.toBigInteger();
            // toBigInteger drops the fraction, and the value is already positive, so no minus sign
            // is counted. "12345678901234.5" has 14 integer digits and fails, while
            // "1234567890123.99" has 13 and passes.
            int integerDigits = integerPart.toString().length();
            if (integerDigits > 13) {
                this.failedReason = "【议价金额】整数部分超过13位";
                return true;
            }

            /**
             * 检查小数位
             */
            int scale = bargainDecimal.scale();
            // Scale counts the written decimals, trailing zeros included. "10.50" has scale 2 and
            // passes, while "1.000" has scale 3 and fails although its value is 1.
            if (scale > 2) {
                this.failedReason = "【议价金额】小数部分超过2位";
                return true;
            }

            return false;
        } catch (NumberFormatException e) {
            // Any text BigDecimal cannot parse ends here, such as "", "abc" or "1,000".
            this.failedReason = "【议价金额】格式不正确";
            return true;
        }
    }


    /**
     * 校验备注的长度
     * 备注超出200字：【备注】长度超过200位
     *
     * @return
     */
    public boolean checkRemark() {
        // String.valueOf turns a null remark into "null", four characters, so an empty remark
        // passes. Only text longer than 200 characters fails.
        if (String.valueOf(this.remark).length() > 200) {
            this.failedReason = "【备注】长度超过200位";
            return true;
        }
        return false;
    }
}
