/*
 * LinearLayout that dims with all its children, since alpha on a layout applies to the whole
 * subtree; pressing sets 0.5 and releasing sets 1, replacing any alpha set earlier.
 */
package com.torlanex.jlongg.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that turns half transparent while pressed.
 */
public class LinearLayoutChangeAlpha extends LinearLayout {

    public LinearLayoutChangeAlpha(Context context) {
        super(context);
    }

    public LinearLayoutChangeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutChangeAlpha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The framework calls this whenever the pressed flag changes, including when a touch is
     * cancelled.
     */
    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
