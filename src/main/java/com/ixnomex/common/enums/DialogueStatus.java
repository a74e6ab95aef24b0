/*
 * Pairs each dialogue state with a code and a label. STATUS_n has code n, from 1 to 4, and no
 * lookup by code is offered.
 */
package com.ixnomex.common.enums;

public enum DialogueStatus {

    STATUS_1(1, "机器处理中"),

    STATUS_2(2, "待人工处理"),

    STATUS_3(3, "人工已读"),
    STATUS_4(4, "人工已处理");

    private final Integer code;
    private final String info;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    DialogueStatus(Integer code, String info) {
        this.code = code;
        this.info = info;
    }
}
