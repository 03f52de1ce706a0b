/*
 * Immutable holder for one tip: all three values are fixed at construction and only read through
 * getters, and the code showing the tip decides what each int means.
 */
package com.jz.basic.keel.bean;

/**
 * 提示信息包：type 提示方式，status 提示状态(图标)，msg 提示文字
 */
public class TipsPacked {
    private final int type;
    private final int status;
    private final String msg;

    public TipsPacked(int type, int status, String msg) {
        this.type = type;
        this.status = status;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
