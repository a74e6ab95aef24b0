/*
 * Unchecked business exception that pairs an Integer error code with its message. The code is
 * fixed at construction and read back through getCode.
 */
package com.ixnomex.common.exception.base;

/**
 * 带错误码的业务异常
 */
public class CustomRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** 错误码 */
    private final Integer code;

    public CustomRuntimeException(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
