/*
 * Enumerates message kinds, each with an integer code and a label. Codes run from 1 to 11 in
 * declaration order.
 */
package com.ixnomex.common.enums;

public enum MsgType {

    SYS_MSG(1, "系统消息"),
    SEND_MSG(2, "发送消息"),
    RECEIVE_MSG(3, "收到消息"),
    OTHER_MSG(4, "消息时间占用"),
    TO_BE_SENT_MSG(5, "待发送消息"),
    SEND_FAIL(6, "发送失败"),
    REVOKE(7, "撤销"),
    OPER_REPLY_SUCCESS(8, "运营回复消息发送成功"),
    AI_MSG(9, "AI消息"),
    AI_MSG_SUCCESS(10, "AI发送成功"),
    AI_REVOKE(11, "AI消息撤销"),

    ;

    /**
     * Nothing here looks a constant up by code, so callers that hold a stored code must scan
     * values() themselves.
     */
    private final Integer code;
    private final String info;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    MsgType(Integer code, String info) {
        this.code = code;
        this.info = info;
    }
}
