/*
 * FrameLayout whose drawing, children included, is clipped to a rounded rectangle by an outline
 * provider. The outline is recomputed from the current size each time the outline is queried, so
 * resizing keeps the shape.
 */
package com.jz.basic.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 按圆角裁剪子 View 的 FrameLayout，radius 为负数时裁成圆形(取短边一半)
 */
public class RadiusCropLayout extends FrameLayout {
    private float radius = -1;

    public RadiusCropLayout(@NonNull Context context) {
        this(context, null);
    }

    public RadiusCropLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusCropLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A negative radius uses half the shorter side: 200x120 gives r 60, a pill with
                // semicircular ends; only a square layout becomes a true circle.
                float r = radius < 0 ? Math.min(view.getWidth(), view.getHeight()) / 2f : radius;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
            }
        });
        // Without clip-to-outline the outline would only shape shadows, not the drawn content.
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Asks the provider for a new outline so the new radius applies.
        invalidateOutline();
    }
}
