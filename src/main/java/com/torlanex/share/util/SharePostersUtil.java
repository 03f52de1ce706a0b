/*
 * Turns a view into an ARGB_8888 bitmap for sharing as an image. convertViewToBitmap draws at the
 * view's current size, while convertMeasuredViewToBitmap first measures and lays out a detached
 * view and then hands it to convertViewToBitmap.
 */
package com.torlanex.share.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws views into bitmaps for image shares.
 */
public class SharePostersUtil {

    /** Draws a view that is already laid out, at its current size. */
    public static Bitmap convertViewToBitmap(View view) {
        // Each side is at least 1 because createBitmap rejects a zero size, so a view that was
        // never laid out (0x0) yields a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Measures and lays out a view that is not on screen, at the size of its layout params (or its
     * own wanted size), then draws it.
     */
    public static Bitmap convertMeasuredViewToBitmap(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a positive layout size is forced, and MATCH_PARENT, WRAP_CONTENT or 0 give
        // UNSPECIFIED. For example, width 720 with height WRAP_CONTENT measures exactly 720 wide
        // and as tall as the content wants.
        int widthSpec = lp != null && lp.width > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return convertViewToBitmap(view);
    }
}
