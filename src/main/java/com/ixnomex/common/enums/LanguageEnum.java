package com.ixnomex.common.enums;

public enum LanguageEnum {
    UNDETERMINED("不确定", 0),
    ENGLISH("英语", 1),
    SPANISH("西班牙语", 2),
    ARABIC("阿拉伯语", 3);

    private final String value;
    private final int code;

    LanguageEnum(String value, int code) {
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
        for (LanguageEnum b : LanguageEnum.values()) {
            // Matching uses the label, such as "英语", not the constant name. Null or unmatched text
            // returns null rather than UNDETERMINED.
            if (b.value.equalsIgnoreCase(text)) {
                return b.code;
            }
        }
        return null;
    }
}
