/*
 * Bean Validation constraint that refuses text containing emoji; NoEmojiValidator does the check.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.validator.NoEmojiValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 不能包含表情符号
 */
@Documented
@Constraint(validatedBy = NoEmojiValidator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NoEmoji {
    // Returned as the field error text on failure.
    String message() default "不能包含表情符号";

    // Empty groups put the check in the Default group used by @Validated.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
