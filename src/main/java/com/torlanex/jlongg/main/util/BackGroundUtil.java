/*
 * Forwards directly to the library's BackGroundUtil with the same arguments, so app-module callers
 * can keep this package's import.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;

/**
 * Dims the window behind a pop-up: the same as {@link com.torlanex.library.base.utils.BackGroundUtil}.
 */
public class BackGroundUtil {

    public static void backgroundAlpha(Activity activity, Float alpha) {
        com.torlanex.library.base.utils.BackGroundUtil.backgroundAlpha(activity, alpha);
    }
}
