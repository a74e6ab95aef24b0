/*
 * A second set of creator invitation statuses for admin tasks, with codes 0 to 9. Each code has a
 * grouped second code and a label covering waiting, success, creator frequency limits, several
 * failure reasons, stopping and script expiry.
 */
package com.ixnomex.common.enums;

import java.util.Arrays;

public enum AdminTaskCreatorStatusV2Enum {
    PUSH_STATUS_0(0, 1, "待邀约"),
    PUSH_STATUS_1(1, 1,"已执行"),
    PUSH_STATUS_2(2, 2,"邀约成功"),
    PUSH_STATUS_3(3, 0,"达人频控"),
    PUSH_STATUS_4(4, 0,"不符合要求达人"),
    PUSH_STATUS_5(5, 3,"邀约失败-达人未开启私信功能"),
    PUSH_STATUS_6(6, 4,"邀约失败-未检索到达人"),
    PUSH_STATUS_7(7, 5,"邀约失败-其他"),
    PUSH_STATUS_8(8, 6,"停止执行"),
    PUSH_STATUS_9(9, 7,"话术失效(任务执行失败)"),
    ;

    private Integer code;
    /**
     * Groups the statuses: codes 0 and 1 both give 1, codes 3 and 4 both give 0, and the remaining
     * codes map one-to-one onto 2 to 7, so code 9 gives 7.
     */
    private Integer voCode;
    private String desc;

    /**
     * Does a linear search over all constants. A code with no match makes get() throw
     * NoSuchElementException.
     */
    public static AdminTaskCreatorStatusV2Enum getEnum(Integer code) {
        return Arrays.stream(AdminTaskCreatorStatusV2Enum.values()).filter(a -> a.getCode() == code).findFirst().get();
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

    AdminTaskCreatorStatusV2Enum(Integer code, Integer voCode, String desc){
        this.code = code;
        this.voCode = voCode;
        this.desc = desc;
    }
}
