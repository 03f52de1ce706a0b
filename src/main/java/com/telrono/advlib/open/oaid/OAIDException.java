/*
 * Checked exception for a failed OAID read, carrying either a message or its cause.
 */
package com.telrono.advlib.open.oaid;

/**
 * An OAID could not be read.
 */
public class OAIDException extends Exception {
    public OAIDException(String message) {
        super(message);
    }

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
