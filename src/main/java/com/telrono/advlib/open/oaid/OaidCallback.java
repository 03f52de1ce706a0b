/*
 * Two-method callback through which an OAID read reports its value or its error.
 */
package com.telrono.advlib.open.oaid;

/**
 * Result of an OAID read: exactly one of the two is called.
 */
public interface OaidCallback {
    void onOaidGet(String oaid);

    void onOaidError(Exception e);
}
