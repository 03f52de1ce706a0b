/*
 * Enlarges a view's touch area by registering a TouchDelegate on its parent.
 */
package com.jz.basic.tools.view;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * 四周各扩大 expendSize 像素的点击区域(交给父 View 的 TouchDelegate)
     */
    public static void expendTouchArea(final View view, final int expendSize) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        // Posting defers the work until after layout, when getHitRect returns real bounds.
        parent.post(() -> {
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.left -= expendSize;
            rect.top -= expendSize;
            rect.right += expendSize;
            rect.bottom += expendSize;
            // A 40 px view at (100,100) with expendSize 20 gets the area (80,80)-(160,160); the
            // parent holds one delegate, so a later call for a sibling replaces this one.
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
