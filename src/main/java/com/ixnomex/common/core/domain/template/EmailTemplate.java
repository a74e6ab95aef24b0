/*
 * Maps an email account row of three required string columns: address, password and backup
 * address, each with a red header and a prompt. The prompts mark the address and backup address as
 * not repeatable, but nothing in this class checks length, format or duplicates. equals, hashCode
 * and toString each use all three fields.
 */
package com.ixnomex.common.core.domain.template;

import com.ixnomex.common.annotation.Excel;
import com.ixnomex.common.annotation.Excel.ColumnType;

import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 邮箱
 *  
 */
public class EmailTemplate {
    @Excel(name = "邮箱", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】【长度限制：100】【不可重复】", headerBackgroundColor = IndexedColors.RED)
    private String email;

    @Excel(name = "邮箱密码", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】【长度限制：100】", headerBackgroundColor = IndexedColors.RED)
    private String passward;

    /**
     * Like the primary address, this column is marked required and not repeatable; whether it may
     * equal the primary address is not checked here.
     */
    @Excel(name = "备用邮箱", cellType = ColumnType.STRING, prompt = "【必填】【字段类型：字符串】【长度限制：100】【不可重复】", headerBackgroundColor = IndexedColors.RED)
    private String backupEmail;

    public String getEmail() {
        return email;
    }

    public String getPassward() {
        return passward;
    }

    public String getBackupEmail() {
        return backupEmail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassward(String passward) {
        this.passward = passward;
    }

    public void setBackupEmail(String backupEmail) {
        this.backupEmail = backupEmail;
    }

    /**
     * Field-by-field value equality over email, passward and backupEmail, with null matching only
     * null.
     */
    @Override
public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof EmailTemplate)) return false;
    final EmailTemplate other = (EmailTemplate) o;
    if (!other.canEqual(this)) return false;
    final Object this$email = this.getEmail();
    final Object other$email = other.getEmail();
    if (this$email == null ? other$email != null : !this$email.equals(other$email)) return false;
    final Object this$passward = this.getPassward();
    final Object other$passward = other.getPassward();
    if (this$passward == null ? other$passward != null : !this$passward.equals(other$passward)) return false;
    final Object this$backupEmail = this.getBackupEmail();
    final Object other$backupEmail = other.getBackupEmail();
    if (this$backupEmail == null ? other$backupEmail != null : !this$backupEmail.equals(other$backupEmail))
        return false;
    return true;
}

protected boolean canEqual(final Object other) {
    return other instanceof EmailTemplate;
}

/**
 * With all three fields null the trace is 1*59+43 = 102, 102*59+43 = 6061, and 6061*59+43 =
 * 357642.
 */
@Override
public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final Object $email = this.getEmail();
    result = result * PRIME + ($email == null ? 43 : $email.hashCode());
    final Object $passward = this.getPassward();
    result = result * PRIME + ($passward == null ? 43 : $passward.hashCode());
    final Object $backupEmail = this.getBackupEmail();
    result = result * PRIME + ($backupEmail == null ? 43 : $backupEmail.hashCode());
    return result;
}

/**
 * Prints all three values, passward included, exactly as stored.
 */
public String toString() {
    return "EmailTemplate(email=" + this.getEmail() + ", passward=" + this.getPassward() + ", backupEmail=" + this.getBackupEmail() + ")";
}
}
