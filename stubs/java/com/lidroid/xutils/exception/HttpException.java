// Stand-in for the xUtils 2 (com.lidroid.xutils) HTTP error type; written from this project's callers.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException() {
    }

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    /** HTTP status code, or 0 when the request failed before a response arrived. */
    public int getExceptionCode() {
        return exceptionCode;
    }
}
