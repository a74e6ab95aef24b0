/*
 * Unchecked exception with only a no-argument constructor, carrying no message.
 */
package com.ixnomex.common.exception;

/**
 * 演示模式异常
 */
public class DemoModeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public DemoModeException()
    {
    }
}
