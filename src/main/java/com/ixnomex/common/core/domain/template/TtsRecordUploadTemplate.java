/*
 * Holds one spreadsheet row of a creator sample-shipping upload and checks it. The @Excel fields
 * map to columns, with prompts, sample default values and a red header on the required handle
 * column. check runs the validators in a fixed order, stops at the first failure and records its
 * message in failedReason. Along the way some validators write cleaned values back into amount,
 * cooperationMoney, zipCode and phone. Per-row context arrives in dataMap (promotionPlanId,
 * productId, skusList), while recordSet is shared across rows to find repeats within one file.
 * Every constructor, including the builder's, reads the current seller profile and the Sa-Token
 * login id when it is called.
 */
package com.ixnomex.common.core.domain.template;

import cn.dev33.satoken.stp.StpUtil;

import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.core.domain.ValueLabel;
import com.ixnomex.common.enums.PlatformSourceEnum;
import com.ixnomex.common.utils.SellerProfileUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 达人寄样提交模板
 */
public class TtsRecordUploadTemplate {
    /**
     * 用于提取字符串中的数字
     */
    private final static Pattern PATTERN = Pattern.compile("\\d+");

    /**
     * 用于提取金额（含负号与千分位逗号）
     */
    private final static Pattern AMOUNT_PATTERN = Pattern.compile("-?\\b\\d+(,\\d{3})*(\\.\\d+)?\\b");
    
    /**
     * validateHandle rejects null and any length outside 3 to 30. The handle is also the first
     * part of the duplicate key built in validateRepeatCooperationRecord.
     */
    @Excel(name = "达人Handle", prompt = "【必填】长度必须大于2个字符, 最长字符不超过30个包含字母(A-Z, a-z)、数字(0-9)、下划线(_)和句点(.)",defaultValue = "demo_creator.01", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

    /**
     * validateAddressee checks only that this is at most 50 characters; null or empty passes.
     */
    @Excel(name = "收件人", prompt = "最长50个字符", defaultValue = "Alex Sample")
    private String creatorAddressName;

    /**
     * Raw cell text. Once validateAmount passes its parsing step, it replaces this with the
     * two-decimal string it parsed, e.g. "$1,234.5" becomes "1234.50".
     */
    @Excel(name = "达人合作金额", prompt = "不能为负数，且最多保留两位小数", defaultValue = "100.12")
    private String cooperationMoney;

    @Excel(name = "完整地址", prompt = "不支持中文 最长字符不超过1000个", defaultValue = "100 Example Street E Springfield apt 1 zip code 10001" +
            " Name Alex Sample 555" +
            " 0100123")
    private String creatorAddressOriginal;

    @Excel(name = "详细地址", prompt = "不支持中文 最长字符不超过1000个",defaultValue = "100 " +
            "Example Street, Apt 1-A")
    private String creatorAddress;

    /**
     * validateState accepts letters and whitespace only, tested after trimming, while the
     * 50-character limit counts the untrimmed text; blank passes.
     */
    @Excel(name = "州", prompt = "只能是纯字母，最长50个字符",defaultValue = "New Jersey")
    private String creatorAddressProvince;

    /**
     * Same rule as the state column: "Paterson" or "New York" pass, "St. Louis" fails on the
     * period.
     */
    @Excel(name = "城市", prompt = "只能是纯字母，最长50个字符",defaultValue = "Paterson")
    private String creatorAddressCity;

    /**
     * Raw text stays as entered; the digits-only form that passed validateZipCode goes into
     * zipCode.
     */
    @Excel(name = "邮编", prompt = "必须为数字，且最大位数不能超过9位", defaultValue = "07522")
    private String creatorAddressZipcode;

    /**
     * Raw text stays as entered; validatePhone stores the normalized "+1…" form in phone.
     */
    @Excel(name = "电话", prompt = "必须为数字，且最大位数不能超过10位", defaultValue = "15550100123")
    private String creatorAddressTel;

    /**
     * When dataMap carries a non-empty skusList, this must equal one entry's label exactly, case
     * and spaces included.
     */
    @Excel(name = "一级SKU", defaultValue = "Hot pink")
    private String sku;

    /**
     * Checked against the children of the skusList entry whose label equals sku, and only allowed
     * when sku is not blank.
     */
    @Excel(name = "二级SKU", defaultValue = "X-Large")
    private String sku2;

    @Excel( name = "备注", prompt = "最长100个字符", defaultValue = "示例数据")
    private String remark;

    /**
     * Written by whichever validator fails first in check, so it holds one message at most; the
     * one-argument constructor also sets it directly.
     */
    @Excel(name = "失败原因")
    private String failedReason;


    /**
     * 达人合作金额
     */
    private BigDecimal amount;

    /**
     * Digits-only zip code written by validateZipCode when the raw column passes; a blank column
     * leaves this untouched.
     */
    private String zipCode;

    /**
     * Normalized phone written by validatePhone, always starting with "+", e.g. "+15550100123"; a
     * blank column leaves this untouched.
     */
    private String phone;

    private Integer status;

    private String productName;

    private String promotionPlanName;

    /**
     * The builder holds its own copy of this default, and build() passes the builder's value, so a
     * default change has to be made in both places.
     */
    private  Long ttsCreatorId = -1L;

    private Integer sampleSendMethod;

    /**
     * Defaults to the PROVIDER code from PlatformSourceEnum, again duplicated in the builder.
     */
    private Integer dataSource = PlatformSourceEnum.PROVIDER.getCode();

    /** 创建方式 **/
    private Integer createType = 2;

    /**
     * Field initializers run before every constructor body, the all-arguments one included, so
     * this lookup happens even when a caller then supplies its own id.
     */
    private Long sellerProfileId = SellerProfileUtil.getId();

    /**
     * Sa-Token's getLoginIdAsString throws when no user is logged in, so an instance can only be
     * created inside a logged-in context.
     */
    private String createBy = StpUtil.getLoginIdAsString();

    /**
     * Returns the parsed amount if validateAmount or setAmount stored one. Otherwise it parses
     * cooperationMoney on the fly: blank gives ZERO and unparseable text gives null. Rows that
     * failed an earlier check never reach validateAmount, so "1,234.50" then yields null here
     * instead of 1234.50. equals, hashCode and toString all go through this method.
     */
    public BigDecimal getAmount() {
        if (amount != null) {
            return amount;
        }
        if (StringUtils.isBlank(cooperationMoney)) {
            return BigDecimal.ZERO;
        }
        // 未经金额校验改写的原始文本（如带币种符号）无法转换时返回null
        try {
            return new BigDecimal(cooperationMoney);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Makes a row that carries only a failure message. The other fields keep their initializer
     * defaults, including the seller profile and login lookups.
     */
    public TtsRecordUploadTemplate(String failedReason) {
        this.failedReason = failedReason;
    }

    /**
     * Returns true when the row is rejected. The || chain stops at the first failure, so
     * failedReason always names the earliest problem in this order. validateSku runs before
     * validateSku2, which relies on it having rejected an unknown first-level SKU. The duplicate
     * check comes last, so only rows that passed every field check are added to recordSet. A null
     * dataMap skips the SKU and duplicate checks.
     */
    public boolean check(Map<String, Object> dataMap,
                         Set<String> recordSet,
                         String repeatCooperationRecordReason) {
        // 依次校验各字段，任一不通过即返回true
        return validateHandle()
                || validateAmount()
                || validateAddress()
                || validateState()
                || validateCity()
                || validateZipCode()
                || validatePhone()
                || validateAddressee()
                || validateSku(dataMap)
                || validateSku2(dataMap)
                || validateNotes()
                || validateRepeatCooperationRecord(dataMap, recordSet, repeatCooperationRecordReason);
    }

    /**
     * 校验当前寄样记录是否已经存在
     * @param dataMap 导入数据信息
     * @return true校验不通过
     */
    private boolean validateRepeatCooperationRecord(Map<String, Object> dataMap,
                                                    Set<String> recordSet,
                                                    String repeatCooperationRecordReason) {
        // With a null dataMap no duplicate detection happens; with a non-null map, recordSet must
        // be non-null.
        if (Objects.nonNull(dataMap)) {
            // Both values are cast straight to Long, so the caller has to store them as Long;
            // missing keys give null.
            Long promotionPlanId = (Long) dataMap.get("promotionPlanId");
            Long productId = (Long) dataMap.get("productId");
            // The key is handle_plan[_product]: handle "demo_creator.01", plan 7 and product 42
            // give "demo_creator.01_7_42", and a null product gives "demo_creator.01_7". Set.add
            // returns false when the key is already present, so the first row with a key passes
            // and each later one fails.
            if (!recordSet.add(creatorHandle + "_" + promotionPlanId + (Objects.nonNull(productId) ? "_" + productId:""))) {
                failedReason = "上传的合作记录在excel中重复";
                return true;
            }
            // A non-blank reason from the caller rejects the row outright. The key was already
            // added above, so a later row with the same key will also be reported as a repeat
            // within the file.
            if (StringUtils.isNotBlank(repeatCooperationRecordReason)) {
                failedReason = repeatCooperationRecordReason;
                return true;
            }
        }
        return false;
    }

    /**
     * Takes only the first amount-like match, drops thousands commas and rounds to two places
     * toward positive infinity. For example "$1,234.561" matches "1,234.561", becomes 1234.561 and
     * returns "1234.57", while "-3.001" returns "-3.00". The \b anchors need a non-word character
     * or string edge around the number, so "USD 100" gives "100.00" but "USD100" finds no match
     * and returns null. "1,23" matches only "1" and gives "1.00".
     */
    private String extractAndFormatAmount(String input) {
        Matcher matcher = AMOUNT_PATTERN.matcher(input);
        if (matcher.find()) {
            // 获取匹配到的数字字符串
            String amountStr = matcher.group();
            BigDecimal amount = new BigDecimal(amountStr.replace(",", ""));
            // 设置小数点后两位，向上取整
            return amount.setScale(2, RoundingMode.CEILING).toString();
        }
        return null;
    }

    /**
     * Joins every run of digits in order and drops everything else. "(555) 010-0123" gives
     * "5550100123", and text with no digits gives the empty string, which callers treat as blank.
     */
    private String extractNumbers(String input) {
        // 用于提取字符串中的数字
        Matcher matcher = PATTERN.matcher(input);

        StringBuilder extractedNumbers = new StringBuilder();
        while (matcher.find()) {
            extractedNumbers.append(matcher.group());
        }

        return extractedNumbers.toString();
    }


    /**
     * Only null is caught as missing. An empty string fails the length test, and spaces count
     * toward the length.
     */
    private boolean validateHandle() {
        if (creatorHandle == null) {
            failedReason = "达人Handle必填";
            return true;
        }

        if (creatorHandle.length() < 3) {
            failedReason = "达人Handle长度必须大于2个字符";
            return true;
        }

        if (creatorHandle.length() > 30) {
            failedReason = "达人Handle长度不超过30个字符";
            return true;
        }
        return false;
    }

    /**
     * A blank amount passes and leaves amount null, so getAmount later falls back to ZERO. amount
     * and cooperationMoney are overwritten before the range test, so even a rejected amount is
     * left in its normalized form. The allowed range is 0 to 99999999999.99, both ends included.
     */
    private boolean validateAmount() {
        if (StringUtils.isNotBlank(cooperationMoney)) {
            String amountNumber = extractAndFormatAmount(cooperationMoney);
            if (StringUtils.isBlank(amountNumber)) {
                failedReason = "达人合作金额不正确，请输入有效的金额";
                return true;
            }
            try {
                amount = new BigDecimal(amountNumber);
                cooperationMoney = amountNumber;
                if (amount.compareTo(BigDecimal.ZERO) < 0 || amount.compareTo(
                        new BigDecimal("99999999999.99")) > 0) {
                    failedReason = "达人合作金额不能为负数，最大金额不能超过99999999999.99";
                    return true;
                }
            } catch (NumberFormatException e) {
                failedReason = "金额格式不正确，请输入有效的数字";
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty passes; the ideograph test has to match the whole string.
     */
    private boolean validateAddress() {
        // 校验详细地址, 长度不超过1000个字符, 且不支持中文
        if (creatorAddress != null && (creatorAddress.length() > 1000
                || Pattern.matches(".*[\\u4e00-\\u9fa5].*", creatorAddress))) {
            failedReason = "详细地址最长1000个字符，且不支持中文";
            return true;
        }
        return false;
    }



    /**
     * The trim before matching lets leading or trailing spaces through, but they still count
     * toward the 50-character limit.
     */
    private boolean validateState() {
        // 校验州，只能是纯字母，最长50个字符
        if (StringUtils.isNotBlank(creatorAddressProvince) && (
                creatorAddressProvince.length() > 50
                        || !Pattern.matches("^[A-Za-z\\s]+$",creatorAddressProvince.trim()))) {
            failedReason = "州格式校验错误，只能是纯字母，最长50个字符";
            return true;
        }
        return false;
    }

    private boolean validateCity() {
        // 校验城市，只能是纯字母，最长50个字符
        if (StringUtils.isNotBlank(creatorAddressCity) && (
                creatorAddressCity.length() > 50
                        || !Pattern.matches("^[A-Za-z\\s]+$",creatorAddressCity.trim()))) {
            failedReason = "城市格式校验，只能是纯字母，最长50个字符";
            return true;
        }

        return false;
    }

    /**
     * Digits are pulled out first, so "07522-1234" becomes "075221234" (9 digits) and passes,
     * while "7522" (4 digits) fails. Only 5 or 9 digits are stored in zipCode; the raw column is
     * left as entered.
     */
    private boolean validateZipCode() {
        // 校验邮政编码, 提取其中的数字, 长度必须为5位或9位
        if (StringUtils.isNotBlank(creatorAddressZipcode)){
            String zipCodeNumbers = extractNumbers(creatorAddressZipcode);
            if (StringUtils.isBlank(zipCodeNumbers)) {
                failedReason = "邮政编码格式不正确，请确保输入为有效的数字格式。";
                return true;
            }

            int zipCodeLength = StringUtils.length(zipCodeNumbers);
            // 邮政编码长度只能是5位或9位
            if (zipCodeLength != 5 && zipCodeLength != 9) {
                failedReason = "邮编格式不正确，必须为5位或9位数字。";
                return true;
            }
            zipCode = zipCodeNumbers;
        }
        return false;
    }

    /**
     * More than 11 digits always fails. Text starting with "+1", or starting with "1" and holding
     * 11 digits, must have exactly 11 digits and gets a leading "+": "+1 555 010 0123" becomes
     * "+15550100123". Any other text must have exactly 10 digits and gets "+1": "(555) 010-0123"
     * becomes "+15550100123". The prefix tests look at the raw text, so a leading space sends it
     * to the 10-digit branch.
     */
    private boolean validatePhone() {
        // 校验电话
        if (StringUtils.isNotBlank(creatorAddressTel)){
            // 提取数字
            String phoneNumbers = extractNumbers(creatorAddressTel);
            if (StringUtils.isBlank(phoneNumbers)) {
                failedReason = "电话格式不正确，请输入正确的电话格式";
                return true;
            }
            // 判断字符长度超过
            if (StringUtils.length(phoneNumbers) > 11) {
                failedReason = "电话格式不正确，排除区号最大位数不能超过10位";
                return true;
            }
            // 判断补充区号

            if (creatorAddressTel.startsWith("+1")
                    || (creatorAddressTel.startsWith("1") && StringUtils.length(phoneNumbers) == 11)) {
                if (StringUtils.length(phoneNumbers) < 11) {
                    failedReason = "电话格式不正确，不满10位";
                    return true;
                }
                phone = "+" + phoneNumbers;
            }else {
                if (StringUtils.length(phoneNumbers) > 10) {
                    failedReason = "电话格式不正确，最大位数不能超过10位";
                    return true;
                }
                if (StringUtils.isNotBlank(phoneNumbers) && StringUtils.length(phoneNumbers) < 10) {
                    failedReason = "电话格式不正确，不满10位";
                    return true;
                }
                phone = "+1" + phoneNumbers;
            }
        }
        return false;
    }

    /**
     * 校验一级sku
     * @param dataMap 上下文信息
     * @return true 校验不通过
     */
    private boolean validateSku(Map<String, Object> dataMap) {
        if (Objects.nonNull(dataMap)) {
            // sku校验，最大字符个数不能超过100位
            if (sku != null && sku.length() > 100) {
                failedReason = "一级SKU，最大字符个数不能超过100位";
                return true;
            }

            if (Objects.nonNull(dataMap)) {
                // Unchecked cast: the caller has to put a List of ValueLabel under "skusList".
                List<ValueLabel> skusList = (List<ValueLabel>) dataMap.get("skusList");
                // A missing or empty list skips the existence test. With a non-empty list, a null
                // or blank sku matches no label and is rejected, so a first-level SKU is in effect
                // required whenever the product has SKUs.
                if (CollectionUtils.isNotEmpty(skusList) && !skusList.stream().anyMatch(data -> data.getLabel().equals(sku))) {
                    failedReason = "一级SKU不存在";
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 校验二级sku
     * @param dataMap 上下文信息
     * @return true 校验不通过
     */
    private boolean validateSku2(Map<String, Object> dataMap) {
        if (Objects.nonNull(dataMap)) {
            // sku2校验，最大字符个数不能超过100位
            if (sku2 != null && sku2.length() > 100) {
                failedReason = "二级SKU，最大字符个数不能超过100位";
                return true;
            }

            if (StringUtils.isBlank(sku) && StringUtils.isNotBlank(sku2)) {
                failedReason = "当二级SKU有值时，一级SKU不能为空";
                return true;
            }

            if (Objects.nonNull(dataMap) && StringUtils.isNotBlank(sku2)) {
                List<ValueLabel> skusList = (List<ValueLabel>) dataMap.get("skusList");
                if (CollectionUtils.isNotEmpty(skusList)) {
                    // If no label equals sku, this passes. That case only gets here when sku is
                    // blank, since a non-blank unknown sku was already rejected by validateSku.
                    Optional<ValueLabel> labelOptional = skusList.stream().filter(data -> data.getLabel().equals(sku)).findFirst();
                    if (labelOptional.isPresent()) {
                        ValueLabel valueLabel = labelOptional.get();
                        // sku2 must equal one child label of the matched first-level entry,
                        // compared exactly.
                        if (!valueLabel.getChildren().stream().anyMatch(data -> data.getLabel().equals(sku2))) {
                            failedReason = "二级SKU不存在";
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Null and empty pass; only the 50-character limit is enforced.
     */
    private boolean validateAddressee() {
        // 校验收件人，长度不超过50个字符
        if (creatorAddressName != null
                && creatorAddressName.length() > 50) {
            failedReason = "收件人，最大字符个数不能超过50位";
            return true;
        }
        return false;
    }



    /**
     * Null and empty pass; only the 100-character limit on the remark column is enforced.
     */
    private boolean validateNotes() {
        // 备注长度不能超过100个字符
        if (remark != null && remark.length() > 100) {
            failedReason = "描述信息, 最大字符个数不能超过100位";
            return true;
        }
        return false;

    }


    /**
     * The builder keeps its own defaults for the id, source, creation type, seller profile and
     * creator fields and passes them to the all-arguments constructor.
     */
    public static TtsRecordUploadTemplateBuilder builder() {
        return new TtsRecordUploadTemplateBuilder();
    }

    public String getCreatorHandle() {
        return this.creatorHandle;
    }

    public String getCreatorAddressName() {
        return this.creatorAddressName;
    }

    public String getCooperationMoney() {
        return this.cooperationMoney;
    }

    public String getCreatorAddressOriginal() {
        return this.creatorAddressOriginal;
    }

    public String getCreatorAddress() {
        return this.creatorAddress;
    }

    public String getCreatorAddressProvince() {
        return this.creatorAddressProvince;
    }

    public String getCreatorAddressCity() {
        return this.creatorAddressCity;
    }

    public String getCreatorAddressZipcode() {
        return this.creatorAddressZipcode;
    }

    public String getCreatorAddressTel() {
        return this.creatorAddressTel;
    }

    public String getSku() {
        return this.sku;
    }

    public String getSku2() {
        return this.sku2;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getFailedReason() {
        return this.failedReason;
    }


    public String getZipCode() {
        return this.zipCode;
    }

    public String getPhone() {
        return this.phone;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getPromotionPlanName() {
        return this.promotionPlanName;
    }

    public Long getTtsCreatorId() {
        return this.ttsCreatorId;
    }

    public Integer getSampleSendMethod() {
        return this.sampleSendMethod;
    }

    public Integer getDataSource() {
        return this.dataSource;
    }

    public Integer getCreateType() {
        return this.createType;
    }

    public Long getSellerProfileId() {
        return this.sellerProfileId;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setCreatorAddressName(String creatorAddressName) {
        this.creatorAddressName = creatorAddressName;
    }

    /**
     * This does not clear a stored amount, so after a later change of this text getAmount still
     * returns the old value unless setAmount is also called.
     */
    public void setCooperationMoney(String cooperationMoney) {
        this.cooperationMoney = cooperationMoney;
    }

    public void setCreatorAddressOriginal(String creatorAddressOriginal) {
        this.creatorAddressOriginal = creatorAddressOriginal;
    }

    public void setCreatorAddress(String creatorAddress) {
        this.creatorAddress = creatorAddress;
    }

    public void setCreatorAddressProvince(String creatorAddressProvince) {
        this.creatorAddressProvince = creatorAddressProvince;
    }

    public void setCreatorAddressCity(String creatorAddressCity) {
        this.creatorAddressCity = creatorAddressCity;
    }

    public void setCreatorAddressZipcode(String creatorAddressZipcode) {
        this.creatorAddressZipcode = creatorAddressZipcode;
    }

    public void setCreatorAddressTel(String creatorAddressTel) {
        this.creatorAddressTel = creatorAddressTel;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSku2(String sku2) {
        this.sku2 = sku2;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    /**
     * A non-null value here takes priority in getAmount over anything in cooperationMoney.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPromotionPlanName(String promotionPlanName) {
        this.promotionPlanName = promotionPlanName;
    }

    public void setTtsCreatorId(Long ttsCreatorId) {
        this.ttsCreatorId = ttsCreatorId;
    }

    public void setSampleSendMethod(Integer sampleSendMethod) {
        this.sampleSendMethod = sampleSendMethod;
    }

    public void setDataSource(Integer dataSource) {
        this.dataSource = dataSource;
    }

    public void setCreateType(Integer createType) {
        this.createType = createType;
    }

    public void setSellerProfileId(Long sellerProfileId) {
        this.sellerProfileId = sellerProfileId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Compares all 25 fields, failedReason and createBy included, so rows that differ only in
     * their failure message are not equal. The amount goes through getAmount and
     * BigDecimal.equals, which is scale-sensitive: 1.5 and 1.50 differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TtsRecordUploadTemplate)) return false;
        final TtsRecordUploadTemplate other = (TtsRecordUploadTemplate) o;
        if (!other.canEqual(this)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$ttsCreatorId = this.getTtsCreatorId();
        final Object other$ttsCreatorId = other.getTtsCreatorId();
        if (this$ttsCreatorId == null ? other$ttsCreatorId != null : !this$ttsCreatorId.equals(other$ttsCreatorId))
            return false;
        final Object this$sampleSendMethod = this.getSampleSendMethod();
        final Object other$sampleSendMethod = other.getSampleSendMethod();
        if (this$sampleSendMethod == null ? other$sampleSendMethod != null : !this$sampleSendMethod.equals(other$sampleSendMethod))
            return false;
        final Object this$dataSource = this.getDataSource();
        final Object other$dataSource = other.getDataSource();
        if (this$dataSource == null ? other$dataSource != null : !this$dataSource.equals(other$dataSource))
            return false;
        final Object this$createType = this.getCreateType();
        final Object other$createType = other.getCreateType();
        if (this$createType == null ? other$createType != null : !this$createType.equals(other$createType))
            return false;
        final Object this$sellerProfileId = this.getSellerProfileId();
        final Object other$sellerProfileId = other.getSellerProfileId();
        if (this$sellerProfileId == null ? other$sellerProfileId != null : !this$sellerProfileId.equals(other$sellerProfileId))
            return false;
        final Object this$creatorHandle = this.getCreatorHandle();
        final Object other$creatorHandle = other.getCreatorHandle();
        if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
            return false;
        final Object this$creatorAddressName = this.getCreatorAddressName();
        final Object other$creatorAddressName = other.getCreatorAddressName();
        if (this$creatorAddressName == null ? other$creatorAddressName != null : !this$creatorAddressName.equals(other$creatorAddressName))
            return false;
        final Object this$cooperationMoney = this.getCooperationMoney();
        final Object other$cooperationMoney = other.getCooperationMoney();
        if (this$cooperationMoney == null ? other$cooperationMoney != null : !this$cooperationMoney.equals(other$cooperationMoney))
            return false;
        final Object this$creatorAddressOriginal = this.getCreatorAddressOriginal();
        final Object other$creatorAddressOriginal = other.getCreatorAddressOriginal();
        if (this$creatorAddressOriginal == null ? other$creatorAddressOriginal != null : !this$creatorAddressOriginal.equals(other$creatorAddressOriginal))
            return false;
        final Object this$creatorAddress = this.getCreatorAddress();
        final Object other$creatorAddress = other.getCreatorAddress();
        if (this$creatorAddress == null ? other$creatorAddress != null : !this$creatorAddress.equals(other$creatorAddress))
            return false;
        final Object this$creatorAddressProvince = this.getCreatorAddressProvince();
        final Object other$creatorAddressProvince = other.getCreatorAddressProvince();
        if (this$creatorAddressProvince == null ? other$creatorAddressProvince != null : !this$creatorAddressProvince.equals(other$creatorAddressProvince))
            return false;
        final Object this$creatorAddressCity = this.getCreatorAddressCity();
        final Object other$creatorAddressCity = other.getCreatorAddressCity();
        if (this$creatorAddressCity == null ? other$creatorAddressCity != null : !this$creatorAddressCity.equals(other$creatorAddressCity))
            return false;
        final Object this$creatorAddressZipcode = this.getCreatorAddressZipcode();
        final Object other$creatorAddressZipcode = other.getCreatorAddressZipcode();
        if (this$creatorAddressZipcode == null ? other$creatorAddressZipcode != null : !this$creatorAddressZipcode.equals(other$creatorAddressZipcode))
            return false;
        final Object this$creatorAddressTel = this.getCreatorAddressTel();
        final Object other$creatorAddressTel = other.getCreatorAddressTel();
        if (this$creatorAddressTel == null ? other$creatorAddressTel != null : !this$creatorAddressTel.equals(other$creatorAddressTel))
            return false;
        final Object this$sku = this.getSku();
        final Object other$sku = other.getSku();
        if (this$sku == null ? other$sku != null : !this$sku.equals(other$sku)) return false;
        final Object this$sku2 = this.getSku2();
        final Object other$sku2 = other.getSku2();
        if (this$sku2 == null ? other$sku2 != null : !this$sku2.equals(other$sku2)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$failedReason = this.getFailedReason();
        final Object other$failedReason = other.getFailedReason();
        if (this$failedReason == null ? other$failedReason != null : !this$failedReason.equals(other$failedReason))
            return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
        final Object this$zipCode = this.getZipCode();
        final Object other$zipCode = other.getZipCode();
        if (this$zipCode == null ? other$zipCode != null : !this$zipCode.equals(other$zipCode)) return false;
        final Object this$phone = this.getPhone();
        final Object other$phone = other.getPhone();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$promotionPlanName = this.getPromotionPlanName();
        final Object other$promotionPlanName = other.getPromotionPlanName();
        if (this$promotionPlanName == null ? other$promotionPlanName != null : !this$promotionPlanName.equals(other$promotionPlanName))
            return false;
        final Object this$createBy = this.getCreateBy();
        final Object other$createBy = other.getCreateBy();
        if (this$createBy == null ? other$createBy != null : !this$createBy.equals(other$createBy)) return false;
        return true;
    }

    /**
     * A subclass can override this to refuse equality with plain instances, which keeps equals
     * symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TtsRecordUploadTemplate;
    }

    /**
     * Folds the same 25 values as equals, with multiplier 59 and 43 for null. check rewrites
     * cooperationMoney, amount, zipCode, phone and failedReason, so the hash of a row held in a
     * hash-based collection changes when it is validated.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $ttsCreatorId = this.getTtsCreatorId();
        result = result * PRIME + ($ttsCreatorId == null ? 43 : $ttsCreatorId.hashCode());
        final Object $sampleSendMethod = this.getSampleSendMethod();
        result = result * PRIME + ($sampleSendMethod == null ? 43 : $sampleSendMethod.hashCode());
        final Object $dataSource = this.getDataSource();
        result = result * PRIME + ($dataSource == null ? 43 : $dataSource.hashCode());
        final Object $createType = this.getCreateType();
        result = result * PRIME + ($createType == null ? 43 : $createType.hashCode());
        final Object $sellerProfileId = this.getSellerProfileId();
        result = result * PRIME + ($sellerProfileId == null ? 43 : $sellerProfileId.hashCode());
        final Object $creatorHandle = this.getCreatorHandle();
        result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
        final Object $creatorAddressName = this.getCreatorAddressName();
        result = result * PRIME + ($creatorAddressName == null ? 43 : $creatorAddressName.hashCode());
        final Object $cooperationMoney = this.getCooperationMoney();
        result = result * PRIME + ($cooperationMoney == null ? 43 : $cooperationMoney.hashCode());
        final Object $creatorAddressOriginal = this.getCreatorAddressOriginal();
        result = result * PRIME + ($creatorAddressOriginal == null ? 43 : $creatorAddressOriginal.hashCode());
        final Object $creatorAddress = this.getCreatorAddress();
        result = result * PRIME + ($creatorAddress == null ? 43 : $creatorAddress.hashCode());
        final Object $creatorAddressProvince = this.getCreatorAddressProvince();
        result = result * PRIME + ($creatorAddressProvince == null ? 43 : $creatorAddressProvince.hashCode());
        final Object $creatorAddressCity = this.getCreatorAddressCity();
        result = result * PRIME + ($creatorAddressCity == null ? 43 : $creatorAddressCity.hashCode());
        final Object $creatorAddressZipcode = this.getCreatorAddressZipcode();
        result = result * PRIME + ($creatorAddressZipcode == null ? 43 : $creatorAddressZipcode.hashCode());
        final Object $creatorAddressTel = this.getCreatorAddressTel();
        result = result * PRIME + ($creatorAddressTel == null ? 43 : $creatorAddressTel.hashCode());
        final Object $sku = this.getSku();
        result = result * PRIME + ($sku == null ? 43 : $sku.hashCode());
        final Object $sku2 = this.getSku2();
        result = result * PRIME + ($sku2 == null ? 43 : $sku2.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $failedReason = this.getFailedReason();
        result = result * PRIME + ($failedReason == null ? 43 : $failedReason.hashCode());
        final Object $amount = this.getAmount();
        result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
        final Object $zipCode = this.getZipCode();
        result = result * PRIME + ($zipCode == null ? 43 : $zipCode.hashCode());
        final Object $phone = this.getPhone();
        result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $promotionPlanName = this.getPromotionPlanName();
        result = result * PRIME + ($promotionPlanName == null ? 43 : $promotionPlanName.hashCode());
        final Object $createBy = this.getCreateBy();
        result = result * PRIME + ($createBy == null ? 43 : $createBy.hashCode());
        return result;
    }

    /**
     * The amount shown is the getAmount result, so it may be a parsed, zero or null value rather
     * than the stored field.
     */
    @Override
    public String toString() {
        return "TtsRecordUploadTemplate(creatorHandle=" + this.getCreatorHandle() + ", creatorAddressName=" + this.getCreatorAddressName() + ", cooperationMoney=" + this.getCooperationMoney() + ", creatorAddressOriginal=" + this.getCreatorAddressOriginal() + ", creatorAddress=" + this.getCreatorAddress() + ", creatorAddressProvince=" + this.getCreatorAddressProvince() + ", creatorAddressCity=" + this.getCreatorAddressCity() + ", creatorAddressZipcode=" + this.getCreatorAddressZipcode() + ", creatorAddressTel=" + this.getCreatorAddressTel() + ", sku=" + this.getSku() + ", sku2=" + this.getSku2() + ", remark=" + this.getRemark() + ", failedReason=" + this.getFailedReason() + ", amount=" + this.getAmount() + ", zipCode=" + this.getZipCode() + ", phone=" + this.getPhone() + ", status=" + this.getStatus() + ", productName=" + this.getProductName() + ", promotionPlanName=" + this.getPromotionPlanName() + ", ttsCreatorId=" + this.getTtsCreatorId() + ", sampleSendMethod=" + this.getSampleSendMethod() + ", dataSource=" + this.getDataSource() + ", createType=" + this.getCreateType() + ", sellerProfileId=" + this.getSellerProfileId() + ", createBy=" + this.getCreateBy() + ")";
    }

    /**
     * Still runs the field initializers, so it needs the same logged-in context as the others.
     */
    public TtsRecordUploadTemplate() {
    }

    /**
     * Parameter order must match the argument order in the builder's build(); fields are assigned
     * as given, without validation.
     */
    public TtsRecordUploadTemplate(final String creatorHandle, final String creatorAddressName, final String cooperationMoney, final String creatorAddressOriginal, final String creatorAddress, final String creatorAddressProvince, final String creatorAddressCity, final String creatorAddressZipcode, final String creatorAddressTel, final String sku, final String sku2, final String remark, final String failedReason, final BigDecimal amount, final String zipCode, final String phone, final Integer status, final String productName, final String promotionPlanName, final Long ttsCreatorId, final Integer sampleSendMethod, final Integer dataSource, final Integer createType, final Long sellerProfileId, final String createBy) {
        this.creatorHandle = creatorHandle;
        this.creatorAddressName = creatorAddressName;
        this.cooperationMoney = cooperationMoney;
        this.creatorAddressOriginal = creatorAddressOriginal;
        this.creatorAddress = creatorAddress;
        this.creatorAddressProvince = creatorAddressProvince;
        this.creatorAddressCity = creatorAddressCity;
        this.creatorAddressZipcode = creatorAddressZipcode;
        this.creatorAddressTel = creatorAddressTel;
        this.sku = sku;
        this.sku2 = sku2;
        this.remark = remark;
        this.failedReason = failedReason;
        this.amount = amount;
        this.zipCode = zipCode;
        this.phone = phone;
        this.status = status;
        this.productName = productName;
        this.promotionPlanName = promotionPlanName;
        this.ttsCreatorId = ttsCreatorId;
        this.sampleSendMethod = sampleSendMethod;
        this.dataSource = dataSource;
        this.createType = createType;
        this.sellerProfileId = sellerProfileId;
        this.createBy = createBy;
    }

    /**
     * Gathers values in fields that mirror the outer class, with the same defaults, and hands them
     * to the all-arguments constructor in build().
     */
    public static class TtsRecordUploadTemplateBuilder {
        private String creatorHandle;
        private String creatorAddressName;
        private String cooperationMoney;
        private String creatorAddressOriginal;
        private String creatorAddress;
        private String creatorAddressProvince;
        private String creatorAddressCity;
        private String creatorAddressZipcode;
        private String creatorAddressTel;
        private String sku;
        private String sku2;
        private String remark;
        private String failedReason;
        private BigDecimal amount;
        private String zipCode;
        private String phone;
        private Integer status;
        private String productName;
        private String promotionPlanName;
        private Long ttsCreatorId = -1L;
        private Integer sampleSendMethod;
        private Integer dataSource = PlatformSourceEnum.PROVIDER.getCode();
        private Integer createType = 2;
        /**
         * Like the outer field, these two lookups run when builder() creates the builder, not when
         * build() is called.
         */
        private Long sellerProfileId = SellerProfileUtil.getId();
        private String createBy = StpUtil.getLoginIdAsString();

        /**
         * Package-private: code outside this package obtains a builder through builder().
         */
        TtsRecordUploadTemplateBuilder() {
        }

        public TtsRecordUploadTemplateBuilder creatorHandle(final String creatorHandle) {
            this.creatorHandle = creatorHandle;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddressName(final String creatorAddressName) {
            this.creatorAddressName = creatorAddressName;
            return this;
        }

        public TtsRecordUploadTemplateBuilder cooperationMoney(final String cooperationMoney) {
            this.cooperationMoney = cooperationMoney;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddressOriginal(final String creatorAddressOriginal) {
            this.creatorAddressOriginal = creatorAddressOriginal;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddress(final String creatorAddress) {
            this.creatorAddress = creatorAddress;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddressProvince(final String creatorAddressProvince) {
            this.creatorAddressProvince = creatorAddressProvince;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddressCity(final String creatorAddressCity) {
            this.creatorAddressCity = creatorAddressCity;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddressZipcode(final String creatorAddressZipcode) {
            this.creatorAddressZipcode = creatorAddressZipcode;
            return this;
        }

        public TtsRecordUploadTemplateBuilder creatorAddressTel(final String creatorAddressTel) {
            this.creatorAddressTel = creatorAddressTel;
            return this;
        }

        public TtsRecordUploadTemplateBuilder sku(final String sku) {
            this.sku = sku;
            return this;
        }

        public TtsRecordUploadTemplateBuilder sku2(final String sku2) {
            this.sku2 = sku2;
            return this;
        }

        public TtsRecordUploadTemplateBuilder remark(final String remark) {
            this.remark = remark;
            return this;
        }

        public TtsRecordUploadTemplateBuilder failedReason(final String failedReason) {
            this.failedReason = failedReason;
            return this;
        }

        public TtsRecordUploadTemplateBuilder amount(final BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public TtsRecordUploadTemplateBuilder zipCode(final String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        public TtsRecordUploadTemplateBuilder phone(final String phone) {
            this.phone = phone;
            return this;
        }

        public TtsRecordUploadTemplateBuilder status(final Integer status) {
            this.status = status;
            return this;
        }

        public TtsRecordUploadTemplateBuilder productName(final String productName) {
            this.productName = productName;
            return this;
        }

        public TtsRecordUploadTemplateBuilder promotionPlanName(final String promotionPlanName) {
            this.promotionPlanName = promotionPlanName;
            return this;
        }

        public TtsRecordUploadTemplateBuilder ttsCreatorId(final Long ttsCreatorId) {
            this.ttsCreatorId = ttsCreatorId;
            return this;
        }

        public TtsRecordUploadTemplateBuilder sampleSendMethod(final Integer sampleSendMethod) {
            this.sampleSendMethod = sampleSendMethod;
            return this;
        }

        public TtsRecordUploadTemplateBuilder dataSource(final Integer dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public TtsRecordUploadTemplateBuilder createType(final Integer createType) {
            this.createType = createType;
            return this;
        }

        public TtsRecordUploadTemplateBuilder sellerProfileId(final Long sellerProfileId) {
            this.sellerProfileId = sellerProfileId;
            return this;
        }

        public TtsRecordUploadTemplateBuilder createBy(final String createBy) {
            this.createBy = createBy;
            return this;
        }

        /**
         * Each call creates a new instance from the current builder values, so one builder can
         * produce several rows.
         */
        public TtsRecordUploadTemplate build() {
            return new TtsRecordUploadTemplate(this.creatorHandle, this.creatorAddressName, this.cooperationMoney, this.creatorAddressOriginal, this.creatorAddress, this.creatorAddressProvince, this.creatorAddressCity, this.creatorAddressZipcode, this.creatorAddressTel, this.sku, this.sku2, this.remark, this.failedReason, this.amount, this.zipCode, this.phone, this.status, this.productName, this.promotionPlanName, this.ttsCreatorId, this.sampleSendMethod, this.dataSource, this.createType, this.sellerProfileId, this.createBy);
        }

        /**
         * Unlike the outer toString, this prints the stored amount field directly, which is null
         * unless amount(...) was called.
         */
        @Override
        public String toString() {
            return "TtsRecordUploadTemplate.TtsRecordUploadTemplateBuilder(creatorHandle=" + this.creatorHandle + ", creatorAddressName=" + this.creatorAddressName + ", cooperationMoney=" + this.cooperationMoney + ", creatorAddressOriginal=" + this.creatorAddressOriginal + ", creatorAddress=" + this.creatorAddress + ", creatorAddressProvince=" + this.creatorAddressProvince + ", creatorAddressCity=" + this.creatorAddressCity + ", creatorAddressZipcode=" + this.creatorAddressZipcode + ", creatorAddressTel=" + this.creatorAddressTel + ", sku=" + this.sku + ", sku2=" + this.sku2 + ", remark=" + this.remark + ", failedReason=" + this.failedReason + ", amount=" + this.amount + ", zipCode=" + this.zipCode + ", phone=" + this.phone + ", status=" + this.status + ", productName=" + this.productName + ", promotionPlanName=" + this.promotionPlanName + ", ttsCreatorId=" + this.ttsCreatorId + ", sampleSendMethod=" + this.sampleSendMethod + ", dataSource=" + this.dataSource + ", createType=" + this.createType + ", sellerProfileId=" + this.sellerProfileId + ", createBy=" + this.createBy + ")";
        }
    }
}
