/*
 * Mutable code and message pair; a new instance has code 0 and msg null, so it reads as success
 * until set.
 */
package com.torlanex.jlongg.main.bean;

/** A result handed back to an H5 page: code 0 is success. */
public class BaseNetNewBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
