// Stand-in for the AnyThink/TopOn ad SDK: the error every load answers with ("no ad").
package com.anythink.core.api;

public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]";
    }

    @Override
    public String toString() {
        return getFullErrorInfo();
    }

    /** The answer to every ad request: nothing to show. */
    public static AdError noFill() {
        return new AdError("4001", "No ad available (ad SDK stand-in)");
    }
}
