/*
 * Task execution outcomes, each pairing a numeric code from 0 to 2 with a Chinese label for
 * pending, executed or failed.
 */
package com.ixnomex.common.enums;

public enum AccountTaskStatusEnum {
    ACCOUNT_STATUS_0(0, "待执行"),
    ACCOUNT_STATUS_1(1, "已执行"),
    ACCOUNT_STATUS_2(2, "执行失败"),
    ;

    private Integer code;
    private String desc;

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    AccountTaskStatusEnum(Integer code, String desc){
        this.code = code;
        this.desc = desc;
    }
}
