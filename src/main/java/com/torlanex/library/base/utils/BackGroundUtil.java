/*
 * Changes the alpha in the activity window's layout params and applies the params again.
 */
package com.torlanex.library.base.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims an activity's window, e.g. behind a popup.
 */
public final class BackGroundUtil {

    private BackGroundUtil() {
    }

    public static void backgroundAlpha(Activity activity, Float alpha) {
        if (activity == null || alpha == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // 0.5f dims the whole window to half and 1f makes it fully opaque again.
        lp.alpha = alpha;
        // Changing the params object has no effect until it is set back on the window.
        activity.getWindow().setAttributes(lp);
    }
}
