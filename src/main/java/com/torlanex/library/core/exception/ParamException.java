/*
 * Unchecked exception holding a server result code and message; the message also goes to the
 * superclass, so getMessage and getErrorMessage return the same text.
 */
package com.torlanex.library.core.exception;

/**
 * A response whose code reports failure; carries the server's code and message.
 */
public class ParamException extends RuntimeException {
    private final int errorCode;
    private final String errorMessage;

    public ParamException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
