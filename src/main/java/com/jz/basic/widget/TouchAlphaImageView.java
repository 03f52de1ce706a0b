/*
 * ImageView drawn at half opacity while pressed and fully opaque otherwise.
 */
package com.jz.basic.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时半透明的 ImageView
 */
public class TouchAlphaImageView extends AppCompatImageView {
    private static final float PRESSED_ALPHA = 0.5f;

    public TouchAlphaImageView(@NonNull Context context) {
        super(context);
    }

    public TouchAlphaImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchAlphaImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The framework calls setPressed on every touch state change; a disabled view stays
        // opaque, and releasing always resets alpha to 1, overriding any alpha set elsewhere.
        setAlpha(pressed && isEnabled() ? PRESSED_ALPHA : 1f);
    }
}
