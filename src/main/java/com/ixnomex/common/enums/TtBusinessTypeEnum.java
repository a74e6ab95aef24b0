/*
 * Business types keyed by an integer code with a Chinese description; parse maps a stored code
 * back to its constant.
 */
package com.ixnomex.common.enums;

public enum TtBusinessTypeEnum {

    TYPE_1(1, "数据爬取"),
    TYPE_2(2, "消息发送"),
    TYPE_5(5, "手机账号"),
    ;

    private Integer code;

    private String desc;

    /**
     * Linear lookup by code; null, or an unlisted code such as 3, returns null because the only
     * codes are 1, 2 and 5.
     */
    public static TtBusinessTypeEnum parse(Integer value) {
        if (value == null) {
            return null;
        }
        TtBusinessTypeEnum[] values = TtBusinessTypeEnum.values();
        for (TtBusinessTypeEnum item : values) {
            if (item.getCode().equals(value)) {
                return item;
            }
        }
        return null;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    TtBusinessTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
