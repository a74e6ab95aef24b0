/*
 * Push statuses for a creator within an admin task. Each constant holds an internal code, a second
 * code read through getVoCode, and a label. getEnum turns a stored code back into its constant.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;

public enum AdminTaskCreatorStatusEnum {
    PUSH_STATUS_0(0, 0, "未完成"),
    PUSH_STATUS_1(1, 0,"已执行"),
    PUSH_STATUS_2(2, 1,"已推送"),
    PUSH_STATUS_3(3, 0,"达人频控"),
    PUSH_STATUS_4(4, 0,"不符合要求"),
    ;

    private Integer code;
    /**
     * This is the coarser code: only PUSH_STATUS_2 (pushed) gives 1 and every other status gives
     * 0, so a voCode cannot be mapped back to a single status.
     */
    private Integer voCode;
    private String desc;

    /**
     * Returns the first constant whose code matches. When nothing matches, including a null code,
     * get() throws NoSuchElementException.
     */
    public static AdminTaskCreatorStatusEnum getEnum(Integer code) {
        return Arrays.stream(AdminTaskCreatorStatusEnum.values()).filter(a -> a.getCode() == code).findFirst().get();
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

    AdminTaskCreatorStatusEnum(Integer code, Integer voCode, String desc){
        this.code = code;
        this.voCode = voCode;
        this.desc = desc;
    }
}
