/*
 * Admin task statuses, each with an internal code, a second code and a label. getEnum resolves a
 * stored code to its constant.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;

public enum AdminTaskStatusEnum {
    TASK_STATUS_0(0, 0, "待执行"),
    TASK_STATUS_1(1, 0,"已执行"),
    TASK_STATUS_2(2, 1,"已发送"),
    ;

    private Integer code;
    /**
     * Only TASK_STATUS_2 (sent) gives 1. Codes 0 and 1 both give 0, so pending and executed look
     * the same through this value.
     */
    private Integer voCode;
    private String desc;

    /**
     * Throws NoSuchElementException when no constant has the given code.
     */
    public static AdminTaskStatusEnum getEnum(Integer code) {
        return Arrays.stream(AdminTaskStatusEnum.values()).filter(a -> a.getCode() == code).findFirst().get();
    }

    public Integer getCode() {
        return code;
    }

    public Integer getVoCode() {
        return voCode;
    }

    public String getDesc() {
        return desc;
    }

    AdminTaskStatusEnum(Integer code, Integer voCode, String desc){
        this.code = code;
        this.voCode = voCode;
        this.desc = desc;
    }
}
