/*
 * Renders the activity's decor view into a new ARGB_8888 bitmap of the same size, which captures
 * everything in the window but nothing outside it.
 */
package com.jz.basic.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ViewCapture {
    private ViewCapture() {
    }

    /**
     * 截取 activity 当前窗口内容
     */
    public static Bitmap takeScreenShot(Activity activity) {
        if (activity == null) return null;
        View view = activity.getWindow().getDecorView();
        // Before the first layout the size is zero and createBitmap would throw, so null is
        // returned instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
