/*
 * Adds no behaviour: the three constructors only pass through to the library class, so code in
 * this module can refer to this class while the pressed-alpha logic stays in the library.
 */
package com.torlanex.jlongg.main.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app module's name for {@link com.torlanex.library.base.custom.TextViewTouchChangeAlpha}, a
 * text view that turns half transparent while pressed.
 */
public class TextViewTouchChangeAlpha extends com.torlanex.library.base.custom.TextViewTouchChangeAlpha {

    public TextViewTouchChangeAlpha(Context context) {
        super(context);
    }

    public TextViewTouchChangeAlpha(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewTouchChangeAlpha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
