/*
 * Unchecked exception that carries a non-success business code alongside the message, read back
 * through getCode.
 */
package com.jz.basic.keel.error;

/**
 * 业务异常：接口返回了非成功的业务码
 */
public class BusinessException extends RuntimeException {
    private final int code;

    public BusinessException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
