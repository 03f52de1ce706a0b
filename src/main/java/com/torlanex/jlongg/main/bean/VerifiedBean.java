/*
 * Read-only holder whose code is 0 unless the page data supplies it.
 */
package com.torlanex.jlongg.main.bean;

/** The answer code an H5 page hands over when it asks for a new login. */
public class VerifiedBean {
    private int code;

    public int getCode() {
        return code;
    }
}
