/*
 * Unchecked exception with a message only, thrown when a business check fails.
 */
package com.ixnomex.common.exception.base;

/**
 * 业务校验不通过时抛出
 */
public class BaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BaseException(String message) {
        super(message);
    }
}
