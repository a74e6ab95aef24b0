/*
 * Age brackets that pair a Chinese label with a numeric code from 0 to 3. fromString converts a
 * label into its code.
 */
package com.ixnomex.common.enums;

public enum AgeEnum {
    UNDETERMINED("不确定", 0),
    YOUNG("年轻", 1),
    MIDDLE_AGE("中年", 2),
    OLD("老年", 3);

    private final String value;
    private final int code;

    AgeEnum(String value, int code) {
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
     * Matches the text case-insensitively against each label, so "中年" returns 2. Unknown or null
     * text returns null, not a default bracket.
     */
    public static Integer fromString(String text) {
        for (AgeEnum a : AgeEnum.values()) {
            if (a.value.equalsIgnoreCase(text)) {
                return a.code;
            }
        }
        return null;
    }
}
