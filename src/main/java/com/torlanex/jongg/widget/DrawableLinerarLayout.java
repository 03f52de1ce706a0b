/*
 * Container that dims all of its content while it is pressed.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout used as a button (icon plus label) that turns half transparent while pressed.
 */
public class DrawableLinerarLayout extends LinearLayout {

    public DrawableLinerarLayout(Context context) {
        super(context);
    }

    public DrawableLinerarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The alpha follows every pressed change, so release always restores full opacity. This
        // replaces any alpha set on the view elsewhere.
        setAlpha(pressed ? 0.5f : 1f);
    }
}
