/*
 * Gson fills code, msg and the generic result, and isSuccess looks only at code.
 */
package com.torlanex.library.core.base;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the app's HTTP APIs: code 0 means success, msg explains a failure and
 * result (sent as "result" or "data") carries the payload.
 */
public class BaseResponse<T> {
    /**
     * A body without "code" leaves this at 0, which isSuccess counts as success.
     */
    private int code;
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    /**
     * For example, {"code":0,"data":{...}} and {"code":0,"result":{...}} both fill result.
     */
    @SerializedName(value = "result", alternate = {"data"})
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
