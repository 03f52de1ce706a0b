/*
 * Converts dp to pixels by the display density; for example 10 dp at density 2.75 gives 27.5,
 * which rounds to 28.
 */
package com.jz.album.utils;

import android.content.Context;

public class DpiUtil {
    /** dp to whole pixels for this screen, rounded to nearest. */
    public static int dip2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
