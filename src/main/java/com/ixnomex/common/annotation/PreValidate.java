package com.ixnomex.common.annotation;

import com.ixnomex.common.core.domain.PreValidationStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 前置校验
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PreValidate {
    /**
     * 校验策略
     */
    Class<? extends PreValidationStrategy> strategy() default  PreValidationStrategy.class;
}
