/*
 * Sends an xUtils POST, optionally with a loading dialog, and passes the body to parse. parse
 * checks the success flag, extracts and converts the payload, and calls exactly one method of the
 * callback. Transport errors go to onFailure with the exception message; cancellation calls
 * neither method.
 */
package com.torlanex.lib.network.request;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanex.lib.network.listener.CommonRequestCallBack;
import com.torlanex.library.base.dialog.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * POSTs an xUtils request and parses the response envelope. Success is code 0 (or state 1 in the
 * older format); the payload is taken from "data", "result" or "values" and parsed as cls, or as a
 * list of cls when isList is set. Any other outcome calls onFailure with the server message.
 */
public final class CommonsHttpRequest {

    /**
     * One Gson instance shared by every request.
     */
    private static final Gson GSON = new Gson();

    private CommonsHttpRequest() {
    }

    public static void commonRequest(Context context, Class<?> cls, boolean isList, RequestParams params,
                                     boolean showLoading, CommonRequestCallBack callBack) {
        // A dialog is shown only for an Activity that is not finishing; any other context loads
        // silently.
        final CustomProgress progress = showLoading && context instanceof Activity
                && !((Activity) context).isFinishing() ? new CustomProgress(context) : null;
        if (progress != null) {
            progress.showLoading();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                parse(result, cls, isList, callBack);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A null exception gives a null message.
                if (callBack != null) {
                    callBack.onFailure(ex == null ? null : ex.getMessage());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error and cancel, so the dialog is always hidden.
                if (progress != null) {
                    progress.hideLoading();
                }
            }
        });
    }

    private static void parse(String result, Class<?> cls, boolean isList, CommonRequestCallBack callBack) {
        if (callBack == null) {
            return;
        }
        Object bean;
        try {
            JsonObject json = JsonParser.parseString(result).getAsJsonObject();
            // "code" takes precedence: {"code":0} succeeds and {"code":1,"state":1} fails. Only
            // without "code" does "state" decide, and with neither key the call fails.
            boolean success = json.has("code") ? json.get("code").getAsInt() == 0
                    : json.has("state") && json.get("state").getAsInt() == 1;
            if (!success) {
                callBack.onFailure(message(json, result));
                return;
            }
            // Keys are tried in the order data, result, values; the first present one is used even
            // if it is null.
            JsonElement payload = json.has("data") ? json.get("data")
                    : json.has("result") ? json.get("result") : json.get("values");
            // A missing or JSON-null payload still counts as success and gives onSuccess(null).
            if (payload == null || payload.isJsonNull()) {
                bean = null;
            } else if (isList) {
                List<Object> list = new ArrayList<>();
                // A payload that is not an array throws here and is reported as failure with the
                // raw body.
                JsonArray array = payload.getAsJsonArray();
                for (JsonElement e : array) {
                    list.add(GSON.fromJson(e, cls));
                }
                bean = list;
            } else {
                bean = GSON.fromJson(payload, cls);
            }
        } catch (Exception e) {
            callBack.onFailure(result);
            return;
        }
        // Called outside the try, so an exception thrown by the callback is not turned into
        // onFailure.
        callBack.onSuccess(bean);
    }

    private static String message(JsonObject json, String fallback) {
        // Tries msg, errmsg, then message; only primitive values count, and the raw body is the
        // fallback.
        for (String key : new String[]{"msg", "errmsg", "message"}) {
            if (json.has(key) && json.get(key).isJsonPrimitive()) {
                return json.get(key).getAsString();
            }
        }
        return fallback;
    }
}
