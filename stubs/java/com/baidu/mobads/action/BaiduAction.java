// Stand-in for the Baidu OCPC conversion SDK: starts as the SDK does (reporting the install's activation once, here
// to the log) and accepts conversion actions, which it only logs.
package com.baidu.mobads.action;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

public class BaiduAction {
    private static final String TAG = "BaiduAction";

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        if (!sp.getBoolean("activated", false)) {
            Log.d(TAG, "logAction ACTIVATE");
            sp.edit().putBoolean("activated", true).apply();
        }
    }

    public static void logAction(String action) {
        Log.d(TAG, "logAction " + action);
    }

    public static void logAction(String action, JSONObject params) {
        Log.d(TAG, "logAction " + action + " " + params);
    }
}
