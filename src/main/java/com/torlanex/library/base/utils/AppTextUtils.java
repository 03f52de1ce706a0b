/*
 * Offers two ways to get bold text: a copied paint for separate drawing, or fake bold switched on
 * in the view's own paint.
 */
package com.torlanex.library.base.utils;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Text styling helpers.
 */
public final class AppTextUtils {

    private AppTextUtils() {
    }

    /**
     * A copy of the view's paint with fake bold on, for use as a layer paint.
     */
    public static Paint getTextPaint(TextView textView) {
        // Copying leaves the view's own paint untouched.
        Paint paint = new Paint(textView.getPaint());
        paint.setFakeBoldText(true);
        return paint;
    }

    public static void setTextBold(TextView textView) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(true);
            // The view is redrawn because changing the paint alone does not trigger a redraw.
            textView.invalidate();
        }
    }
}
