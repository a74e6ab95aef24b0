/*
 * Bean Validation constraint that caps string length at max, checked by MaxStringLengthValidator.
 * Since max has no default, every use must set it.
 */
package com.ixnomex.common.annotation;

import com.ixnomex.common.validator.MaxStringLengthValidator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * 字符串长度限制
 */
@Documented
@Constraint(validatedBy = MaxStringLengthValidator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxStringLength {
    // Reported as the field error text when a value is longer than max.
    String message() default "字符串长度超出限制";

    /**
     * 最大长度
     */
    int max();

    // With empty groups the check runs in the Default group.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
