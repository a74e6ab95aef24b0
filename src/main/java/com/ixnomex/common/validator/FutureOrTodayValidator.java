/*
 * Accepts a date only when its calendar day, in the server's default time zone, is today or later.
 * Comparing days rather than instants means a time earlier today still passes.
 */
package com.ixnomex.common.validator;

import com.ixnomex.common.annotation.FutureOrToday;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

/**
 * @ClassName: FutureOrTodayValidator
 */

public class FutureOrTodayValidator implements ConstraintValidator<FutureOrToday, Date> {
    @Override
    public void initialize(FutureOrToday constraintAnnotation) {
        // 初始化时的方法，暂不需要做任何事情
    }

    @Override
    public boolean isValid(Date value, ConstraintValidatorContext context) {
        // Null passes, so this rule alone does not make the field required.
        if (value == null) {
            return true; // 如果日期为空，验证通过
        }

        // 将 Date 对象转换为 LocalDate
        LocalDate valueDate = value.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

        // 获取当前日期
        LocalDate today = LocalDate.now();

        // 验证日期是否大于等于今天
        return !valueDate.isBefore(today);
    }
}
