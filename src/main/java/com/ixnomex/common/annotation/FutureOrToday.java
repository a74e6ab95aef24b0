/*
 * Bean Validation constraint for a field whose date must be today or later; FutureOrTodayValidator
 * does the check.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.validator.FutureOrTodayValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 日期必须是今天或之后
 */
@Documented
@Constraint(validatedBy = FutureOrTodayValidator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FutureOrToday {
    // Becomes the field error text when the check fails.
    String message() default "日期不能早于今天";

    // With empty groups the check belongs to the Default group, which plain @Validated triggers.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
