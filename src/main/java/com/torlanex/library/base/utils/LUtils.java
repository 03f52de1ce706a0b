/*
 * Thin wrappers over android.util.Log at error and info level, using a default tag when none is
 * given.
 */
package com.torlanex.library.base.utils;

import android.util.Log;

/**
 * Log helper with a fixed default tag.
 */
public final class LUtils {

    private static final String TAG = "jlongg";

    /** 调试开关(调试包为 true) */
    public static boolean isDebug = false;

    private LUtils() {
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null", so a null can still be logged.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
