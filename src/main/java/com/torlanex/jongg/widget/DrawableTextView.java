/*
 * Puts the library DrawableTextView under this package; both constructors only forward and add no
 * behaviour of their own.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * TextView whose left or right drawable is centred together with the text.
 */
public class DrawableTextView extends com.torlanex.library.base.custom.DrawableTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
