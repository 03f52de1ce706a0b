/*
 * Gson fills the three public fields from a reply. The transformers and Rx extensions read
 * success() to decide whether a reply is passed on, shown as a tip or turned into a
 * BusinessException.
 */
package com.jz.scaffold.keel.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server reply: {"code":0,"msg":"...","data":...}. Code 0 means success.
 */
public class RespRoot<T> {
    public static final int CODE_SUCCESS = 0;

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    /**
     * Gson can build instances through this no-argument constructor.
     */
    public RespRoot() {
    }

    public RespRoot(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /** A success envelope around [data], e.g. for data served from a local cache. */
    public static <T> RespRoot<T> createSuccessResp(T data) {
        // The message is null and success() is true, so the Rx checks let it through whenever data
        // is non-null.
        return new RespRoot<>(CODE_SUCCESS, null, data);
    }

    public boolean success() {
        return code == CODE_SUCCESS;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
