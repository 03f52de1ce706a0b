/*
 * Writes error and debug lines under one tag; String.valueOf turns a null message into the text
 * "null", so Log always gets a string.
 */
package com.torlanex.jlongg.emoji.utils;

import android.util.Log;

/** Debug log lines of the app module, under one tag. */
public class LogUtils {
    private static final String TAG = "jlongg";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
