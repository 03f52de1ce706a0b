// Stand-in for the UBiX ad SDK: the error every load answers with ("no ad").
package com.ubixnow.core.api;

public class UMNError {
    public final String code;
    public final String msg;

    public UMNError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "UMNError{code=" + code + ", msg=" + msg + "}";
    }
}
