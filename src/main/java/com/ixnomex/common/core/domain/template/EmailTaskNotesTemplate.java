/*
 * Carries one email task row: creator handle, email address and remark, plus an error message
 * column and two Long ids that have no Excel annotation. validate() checks the handle and then the
 * email. On the first failure it throws IllegalArgumentException with a Chinese message, which can
 * then be placed in errorInfo through the setter or the one-argument constructor. equals and
 * hashCode cover all six fields, ids included.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.annotation.Excel.ColumnType;

import java.util.regex.Pattern;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 邮箱任务对象
 * 
 */

public class EmailTaskNotesTemplate
{

    /**
     * The prompt text describes the same rule that validateHandle enforces with its regex.
     */
    @Excel(name = "达人handle", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】长度必须大于2个字符，最长30个字符，且只能包含字母、数字、下划线和句点", headerBackgroundColor = IndexedColors.RED)
    private String creatorHandle;

    @Excel(name = "达人邮箱地址", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】必须为有效的邮箱地址格式，长度限制为100个字符" , headerBackgroundColor = IndexedColors.RED)
    private String emailAddress;

    /**
     * validate never reads remark, so the stated 100-character limit is not checked in this class.
     */
    @Excel(name = "备注", cellType = ColumnType.STRING, prompt = "描述信息, 最大字符个数不能超过100位")
    private String remark;

    @Excel(name = "错误原因", cellType = ColumnType.STRING)
    private String errorInfo;

    /**
     * ttsCreatorId and taskId carry no Excel annotation, so they are not column definitions, yet
     * they still take part in equals and hashCode.
     */
    private Long ttsCreatorId;

    private Long taskId;

    public EmailTaskNotesTemplate() {
    }

    /**
     * Builds a row that holds only an error message; every other field stays null.
     */
    public EmailTaskNotesTemplate(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * Order decides which message is reported: a row with both a bad handle and a bad email
     * reports only the handle error.
     */
    public void validate() throws IllegalArgumentException {
        validateHandle();
        validateEmailAddress();
    }

    private void validateHandle() {
        // The null test runs first, so length() is never called on null. For example, "ab" fails
        // at 2 chars, "shop.owner_1" passes, and "a-b-c" fails because the hyphen is not an
        // allowed character.
        if (creatorHandle == null || creatorHandle.length() < 3 || creatorHandle.length() > 30 || !Pattern.matches("^[A-Za-z0-9_.]{3,30}$", creatorHandle)) {
            throw new IllegalArgumentException("达人Handle必填，长度必须大于2个字符，最长30个字符，且只能包含字母、数字、下划线和句点");
        }
    }

    private void validateEmailAddress() {
        if (emailAddress != null) {
            String emailRegex = "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$";
            if (!Pattern.matches(emailRegex, emailAddress)) {
                throw new IllegalArgumentException("邮箱地址格式不正确");
            }
        } else {
            throw new IllegalArgumentException("邮箱地址不能为空");
        }
    }

    public String getCreatorHandle() {
        return creatorHandle;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public Long getTtsCreatorId() {
        return ttsCreatorId;
    }

    public Long getTaskId() {
        return taskId;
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

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setTtsCreatorId(Long ttsCreatorId) {
        this.ttsCreatorId = ttsCreatorId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Compares the ids first, so two rows with identical sheet values but different taskId or
     * ttsCreatorId are unequal.
     */
    @Override
public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof EmailTaskNotesTemplate)) return false;
    final EmailTaskNotesTemplate other = (EmailTaskNotesTemplate) o;
    // Same canEqual handshake as the other templates, which keeps equality symmetric if a subclass
    // narrows it.
    if (!other.canEqual(this)) return false;
    final Object this$ttsCreatorId = this.getTtsCreatorId();
    final Object other$ttsCreatorId = other.getTtsCreatorId();
    if (this$ttsCreatorId == null ? other$ttsCreatorId != null : !this$ttsCreatorId.equals(other$ttsCreatorId))
        return false;
    final Object this$taskId = this.getTaskId();
    final Object other$taskId = other.getTaskId();
    if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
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
    final Object this$errorInfo = this.getErrorInfo();
    final Object other$errorInfo = other.getErrorInfo();
    if (this$errorInfo == null ? other$errorInfo != null : !this$errorInfo.equals(other$errorInfo)) return false;
    return true;
}

protected boolean canEqual(final Object other) {
    return other instanceof EmailTaskNotesTemplate;
}

/**
 * Uses the same six fields as equals, with 59 as the multiplier and 43 for null, so equal rows
 * always produce equal hashes.
 */
@Override
public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $ttsCreatorId = this.getTtsCreatorId();
    result = result * PRIME + ($ttsCreatorId == null ? 43 : $ttsCreatorId.hashCode());
    final Object $taskId = this.getTaskId();
    result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
    final Object $creatorHandle = this.getCreatorHandle();
    result = result * PRIME + ($creatorHandle == null ? 43 : $creatorHandle.hashCode());
    final Object $emailAddress = this.getEmailAddress();
    result = result * PRIME + ($emailAddress == null ? 43 : $emailAddress.hashCode());
    final Object $remark = this.getRemark();
    result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
    final Object $errorInfo = this.getErrorInfo();
    result = result * PRIME + ($errorInfo == null ? 43 : $errorInfo.hashCode());
    return result;
}

/**
 * Lists the ids last, after the four sheet columns.
 */
public String toString() {
    return "EmailTaskNotesTemplate(creatorHandle=" + this.getCreatorHandle() + ", emailAddress=" + this.getEmailAddress() + ", remark=" + this.getRemark() + ", errorInfo=" + this.getErrorInfo() + ", ttsCreatorId=" + this.getTtsCreatorId() + ", taskId=" + this.getTaskId() + ")";
}
}
