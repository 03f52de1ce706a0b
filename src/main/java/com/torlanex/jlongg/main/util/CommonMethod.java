/*
 * Forwards every notice to the library's CommonMethod. The context-free overloads use the
 * Application from AppGlobal, so they work where no activity is at hand, but AppGlobal must
 * already hold the application.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.jz.common.AppGlobal;

/**
 * Toasts of the app module: the same notices as {@link com.torlanex.library.base.utils.CommonMethod},
 * also callable without a context (the application's is used).
 */
public class CommonMethod {

    public static void makeNoticeShort(Context context, String msg, boolean isSuccess) {
        com.torlanex.library.base.utils.CommonMethod.makeNoticeShort(context, msg, isSuccess);
    }

    public static void makeNoticeLong(Context context, String msg, boolean isSuccess) {
        com.torlanex.library.base.utils.CommonMethod.makeNoticeLong(context, msg, isSuccess);
    }

    /**
     * Uses the application context, so the notice keeps no reference to any screen.
     */
    public static void makeNoticeShort(String msg, boolean isSuccess) {
        makeNoticeShort(AppGlobal.getInstance().getApplication(), msg, isSuccess);
    }

    public static void makeNoticeLong(String msg, boolean isSuccess) {
        makeNoticeLong(AppGlobal.getInstance().getApplication(), msg, isSuccess);
    }
}
