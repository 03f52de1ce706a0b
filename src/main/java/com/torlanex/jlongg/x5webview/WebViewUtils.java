/*
 * Builds the JSON strings returned to H5 bridge calls. Both public methods share reply, so every
 * answer has the same three keys, with an empty message.
 */
package com.torlanex.jlongg.x5webview;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers handed back to H5 pages, in the form the bridges reply with:
 * {"code":…,"message":…,"result":…} (code 0 = success).
 */
public class WebViewUtils {

    /** The answer of a call that hands back a value (e.g. the login token). */
    public static String getCallBackData(int code, String data, Activity activity) {
        return reply(code, data);
    }

    /** The answer of a location request: "longitude,latitude", empty when unknown. */
    public static String getCallBackLocation(int code, String location) {
        return reply(code, location);
    }

    /**
     * A null result is sent as "" rather than being left out, so pages always find the key.
     */
    private static String reply(int code, String result) {
        JSONObject json = new JSONObject();
        try {
            // The keys are fixed non-null strings, so the catch only guards the checked exception
            // JSONObject.put declares.
            json.put("code", code).put("message", "").put("result", result == null ? "" : result);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
