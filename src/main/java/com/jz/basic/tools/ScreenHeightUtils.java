/*
 * Returns the full physical display height in pixels, including the system bars, from the default
 * display's real size; when no window manager is available it falls back to the resource display
 * metrics height.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenHeightUtils {
    private ScreenHeightUtils() {
    }

    /**
     * 屏幕完整高度(含状态栏、导航栏)
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return context.getResources().getDisplayMetrics().heightPixels;
        Point point = new Point();
        wm.getDefaultDisplay().getRealSize(point);
        return point.y;
    }
}
