/*
 * Pairs each skin-tone label with an int code from 0 to 3 in declaration order; fromString maps a
 * label back to its code.
 */
package com.ixnomex.common.enums;

public enum SkinColorEnum {
    UNDETERMINED("不确定", 0),
    DARK("深色", 1),
    LIGHT("浅色", 2),
    YELLOW("黄色", 3);

    private final String value;
    private final int code;

    SkinColorEnum(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns a boxed Integer so that null can signal no match. A null text also gives null,
     * because equalsIgnoreCase(null) is false.
     */
    public static Integer fromString(String text) {
        for (SkinColorEnum b : SkinColorEnum.values()) {
            if (b.value.equalsIgnoreCase(text)) {
                return b.code;
            }
        }
        return null;
    }
}
