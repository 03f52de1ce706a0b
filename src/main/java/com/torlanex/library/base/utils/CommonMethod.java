/*
 * Both notice methods go through one private show, which picks the duration and moves the toast
 * onto the main thread when needed.
 */
package com.torlanex.library.base.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast helpers. The success flag tells a success notice from an error notice; both show the text.
 */
public final class CommonMethod {

    private CommonMethod() {
    }

    public static void makeNoticeShort(Context context, String msg, boolean isSuccess) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void makeNoticeLong(Context context, String msg, boolean isSuccess) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Using the application context keeps the toast from holding on to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A toast needs a Looper thread, so a call from a worker thread is posted to the main
        // looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, msg, duration).show());
        }
    }
}
