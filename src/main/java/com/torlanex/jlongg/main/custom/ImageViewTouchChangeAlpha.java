/*
 * Image view whose pressed state drives its alpha: every change of the pressed flag sets alpha to
 * 0.5 or back to 1, replacing any alpha set elsewhere while the view is tapped.
 */
package com.torlanex.jlongg.main.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that turns half transparent while pressed.
 */
public class ImageViewTouchChangeAlpha extends AppCompatImageView {

    public ImageViewTouchChangeAlpha(Context context) {
        super(context);
    }

    public ImageViewTouchChangeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouchChangeAlpha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls super first, so the normal pressed and drawable states update before the alpha
     * changes.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
