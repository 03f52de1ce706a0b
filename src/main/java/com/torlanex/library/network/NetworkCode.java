/*
 * Immutable pair of a failure code and message; ShareModel uses -1 and the throwable's message,
 * which may be null, for transport errors.
 */
package com.torlanex.library.network;

/**
 * Failure of a request: the server's code (or -1 for a transport error) and its message.
 */
public class NetworkCode {
    private final int code;
    private final String msg;

    public NetworkCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
