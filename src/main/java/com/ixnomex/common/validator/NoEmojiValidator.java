/*
 * Rejects text containing any character from three code point ranges; null or empty text passes.
 */
package com.ixnomex.common.validator;

import com.ixnomex.common.annotation.NoEmoji;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class NoEmojiValidator implements ConstraintValidator<NoEmoji, String> {
    @Override
    public boolean isValid(String value, ConstraintValidatorContext context) {
        // 如果为空则跳过校验
        if (value == null || value.isEmpty()) {
            return true;
        }

        // 检查字符串是否只包含非 emoji 字符
        String emojiPattern = "(?:[\\u2600-\\u27BF]|[\\x{1F300}-\\x{1F64F}]|[\\x{1F680}-\\x{1F6FF}])";
        // The (?s) flag lets the dot match line breaks, so a hit on any line fails the whole
        // value.
        return !value.matches("(?s).*" + emojiPattern + ".*");
    }
}
