/*
 * Defines the three input columns of an email task sheet as string cells: creator handle, email
 * address and remark. The two required columns get red headers and prompt text. Unlike
 * EmailTaskNotesTemplate, it has no validation, error column or ids, so its equality and hash
 * depend on just these three values.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.annotation.Excel.ColumnType;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 邮箱任务对象
 * 
 */

public class EmailTaskTemplate
{

    /**
     * This class enforces none of the prompt's rules; EmailTaskNotesTemplate.validate checks the
     * same handle and email formats.
     */
    @Excel(name = "达人handle", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】长度必须大于2个字符，最长30个字符，且只能包含字母、数字、下划线和句点", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

    @Excel(name = "达人邮箱地址", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】必须为有效的邮箱地址格式，长度限制为100个字符" , headerBackgroundColor = IndexedColors.RED)
    private String emailAddress;

    /**
     * Optional column: it has no red header and no required marker in its prompt.
     */
    @Excel(name = "备注", cellType = ColumnType.STRING, prompt = "描述信息, 最大字符个数不能超过100位")
    private String remark;

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreatorHandle(String creatorHandle) {
        this.creatorHandle = creatorHandle;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Checks handle, email and remark in that order and returns false at the first difference; two
     * nulls in the same field count as a match.
     */
    @Override
public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof EmailTaskTemplate)) return false;
    final EmailTaskTemplate other = (EmailTaskTemplate) o;
    if (!other.canEqual(this)) return false;
    final Object this$creatorHandle = this.getCreatorHandle();
    final Object other$creatorHandle = other.getCreatorHandle();
    if (this$creatorHandle == null ? other$creatorHandle != null : !this$creatorHandle.equals(other$creatorHandle))
        return false;
    final Object this$emailAddress = this.getEmailAddress();
    final Object other$emailAddress = other.getEmailAddress();
    if (this$emailAddress == null ? other$emailAddress != null : !this$emailAddress.equals(other$emailAddress))
        return false;
    final Object this$remark = this.getRemark();
    final Object other$remark = other.getRemark();
    if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
    return true;
}

protected boolean canEqual(final Object other) {
    return other instanceof EmailTaskTemplate;
}

/**
 * Follows the same 59/43 fold as EmailTemplate, so a row with all three fields null hashes to
 * 357642.
 */
@Override
public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $creatorHandle = this.getCreatorHandle();
    result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
    final Object $emailAddress = this.getEmailAddress();
    result = result * PRIME + ($emailAddress == null ? 43 : $emailAddress.hashCode());
    final Object $remark = this.getRemark();
    result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
    return result;
}

/**
 * Null fields appear as the text null.
 */
public String toString() {
    return "EmailTaskTemplate(creatorHandle=" + this.getCreatorHandle() + ", emailAddress=" + this.getEmailAddress() + ", remark=" + this.getRemark() + ")";
}
}
