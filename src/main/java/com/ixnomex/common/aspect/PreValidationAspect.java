/*
 * Runs the strategy named in @PreValidate against the raw call arguments before any annotated
 * method body executes. A validate call that throws stops the call before the target runs.
 */
package com.ixnomex.common.aspect;

import com.ixnomex.common.annotation.PreValidate;
import com.ixnomex.common.core.domain.PreValidationStrategy;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class PreValidationAspect {


    @Around("@annotation(com.ixnomex.common.annotation.PreValidate)")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature= (MethodSignature)joinPoint.getSignature();
        Method method=signature.getMethod();
        // A new strategy instance is created reflectively on every call, so each strategy class
        // needs an accessible no-argument constructor and cannot keep state between calls.
        PreValidationStrategy strategy= AnnotationUtils.findAnnotation(method,PreValidate.class).strategy().newInstance();
        //校验
        strategy.validate(joinPoint.getArgs());
        return joinPoint.proceed();
    }
}
