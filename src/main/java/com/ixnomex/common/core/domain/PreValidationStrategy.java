/*
 * Contract for pre-checks that take variable arguments and report failure by throwing
 * ValidationException.
 */
package com.ixnomex.common.core.domain;

import javax.xml.bind.ValidationException;

public interface PreValidationStrategy {

    /**
     * pre校验方法
     * @param params 校验参数
     */
    void validate(Object ... params) throws ValidationException;

}
