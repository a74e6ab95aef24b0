package com.ixnomex.common.enums;

public enum GenderEnum {
    UNDETERMINED("不确定", 0),
    MALE("男性", 1),
    FEMALE("女性", 2);

    private final String value;
    private final int code;

    GenderEnum(String value, int code) {
        this.value = value;
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public int getCode() {
        return code;
    }

    // Returns the code of the entry whose value matches the text, or null if none does
    public static Integer fromString(String text) {
        for (GenderEnum b : GenderEnum.values()) {
            // Text is matched against the Chinese label, not the constant name, so "MALE" finds
            // nothing. Null text also returns null.
            if (b.value.equalsIgnoreCase(text)) {
                return b.code;
            }
        }
        return null;
    }
}
