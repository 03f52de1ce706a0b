/*
 * Applies the same canvas shift as DrawableButton to a text view, and adds a helper that replaces
 * the background with a rounded outline.
 */
package com.torlanex.library.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its left or right drawable next to the text, with both centred together.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Outlines the view (rounded, 1dp) in color. */
    public void setStrokeColor(int color) {
        GradientDrawable background = new GradientDrawable();
        // Sizes are dp scaled by density; at density 3 this gives a 12px corner radius and a 3px
        // stroke.
        float density = getResources().getDisplayMetrics().density;
        background.setCornerRadius(4 * density);
        // Math.max keeps the stroke at least 1px at densities below 1, where the int cast alone
        // would give 0.
        background.setStroke(Math.max(1, (int) density), color);
        // This replaces any background from the layout, including its fill.
        setBackground(background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // restoreToCount undoes the translation so later drawing is not shifted.
        int save = canvas.save();
        canvas.translate(DrawableCenter.offset(this), 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
