package com.ixnomex.common.validator;

import com.ixnomex.common.annotation.MaxStringLength;

import java.util.List;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

public class MaxStringLengthValidator implements ConstraintValidator<MaxStringLength, List<String>> {
    /*** 限制最大长度*/
    private int max;
    @Override
    public void initialize(MaxStringLength constraintAnnotation) {
        max = constraintAnnotation.max();
    }

    @Override
    public boolean isValid(List<String> strings, ConstraintValidatorContext context) {
        if (strings == null) {
            // If the collection is null, it's valid (this can be adjusted if null is not valid)
            return true;
        }
        // A null element counts as valid, and an empty list passes. Length is counted in UTF-16
        // chars, so a supplementary character counts as two.
        return strings.stream().allMatch(s -> s == null || s.length() <= max);
    }
}
