/*
 * Shows the message as a toast through the application context, with the duration chosen by type.
 */
package com.torlanex.library.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short hint for weak or missing network. The code is the cause reported by the caller
 * (-1 = no connection); type 1 shows the hint longer.
 */
public final class WeakTips {

    private WeakTips() {
    }

    public static void showTips(Context context, int code, String msg) {
        // The three-argument form passes type 0, which gives a short toast.
        showTips(context, code, 0, msg);
    }

    public static void showTips(Context context, int code, int type, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Only type 1 gives a long toast and any other type is short. No switch to the main thread
        // is made here, so callers must be on a Looper thread.
        Toast.makeText(context.getApplicationContext(), msg, type == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
