/*
 * Pairs each process step with a code from 1 to 4 in declaration order and a label. The final
 * fields are set only by the constructor, and nothing looks a step up by code.
 */
package com.ixnomex.common.enums;

/**
 * 流程新增配置枚举
 */
public enum ProcessToggleEnum {

    /**
     * 达人审核
     */
    STATUS_1(1,"达人审核"),
    /**
     * 合同签署
     */
    STATUS_2(2,"合同签署"),
    /**
     * 样品邮寄
     */
    STATUS_3(3,"样品邮寄"),
    /**
     * 草稿审核
     */
    STATUS_4(4,"草稿审核"),

    ;

    private final Integer code;
    private final String info;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    ProcessToggleEnum(Integer code, String info) {
        this.code = code;
        this.info = info;
    }


}
