/*
 * Bean Validation constraint for a two-element list of dates taken as a start and end. The nested
 * Validator reads the bounds once in initialize, then isValid checks the list in order: shape,
 * ordering, then the whole-day gap against the bounds.
 */
package com.ixnomex.common.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

/**
 * 时间范围校验
 */
@Documented
@Constraint(validatedBy = ValidDateRange.Validator.class)
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidDateRange {
    String message() default "时间范围无效：需包含两个有效日期，且时间间隔需满足范围限制";
    // With the default bounds of Long.MIN_VALUE and Long.MAX_VALUE, any ordered pair passes the
    // range checks.
    long minRange() default Long.MIN_VALUE;
    long maxRange() default Long.MAX_VALUE;
    Class<?>[] groups() default {};
    Class<? extends Payload>[] payload() default {};

    class Validator implements ConstraintValidator<ValidDateRange, List<Date>> {
        private long minRange;
        private long maxRange;


        @Override
        public void initialize(ValidDateRange constraintAnnotation) {
            this.minRange = constraintAnnotation.minRange();
            this.maxRange = constraintAnnotation.maxRange();
        }

        @Override
        public boolean isValid(List<Date> dates, ConstraintValidatorContext context) {
            // A null or empty list counts as valid, so presence has to be enforced by a separate
            // constraint.
            if (dates == null || dates.isEmpty()) {
                return true; // 空值不校验（由@NotNull控制）
            }
            // Exactly two non-null entries are required; a three-element list or a list with a
            // null entry fails here before any date arithmetic runs.
            if (dates.size() != 2 || dates.get(0) == null || dates.get(1) == null) {
                setCustomMessage(context, "日期列表必须包含两个有效日期");
                return false;
            }

            Date startDate = dates.get(0);
            Date endDate = dates.get(1);

            // 校验起始日期不晚于结束日期
            if (startDate.after(endDate)) {
                setCustomMessage(context, "起始日期不能晚于结束日期");
                return false;
            }

            // 校验时间范围限制
            long daysBetween = ChronoUnit.DAYS.between(startDate.toInstant(), endDate.toInstant());
            // daysBetween counts whole days and drops the remainder: from 1 Jan 00:00 to 3 Jan
            // 12:00 gives 2, so with minRange 3 this fails.
            if (daysBetween < minRange) {
                setCustomMessage(context, "两个日期的间隔不能少于 " + minRange + " 天");
                return false;
            }
            if (daysBetween > maxRange) {
                setCustomMessage(context, "两个日期的间隔不能超过 " + maxRange + " 天");
                return false;
            }
            return true;
        }

        private void setCustomMessage(ConstraintValidatorContext context, String message) {
            // Disabling the default violation keeps the annotation's generic message from being
            // reported alongside the specific one.
            context.disableDefaultConstraintViolation();
            context.buildConstraintViolationWithTemplate(message).addConstraintViolation();
        }
    }
}
