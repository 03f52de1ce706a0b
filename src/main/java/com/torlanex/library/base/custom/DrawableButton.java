/*
 * Shifts the whole canvas sideways before the normal button drawing, so the text and its side
 * drawable move as one block. The shift comes from DrawableCenter.offset and is undone after
 * drawing.
 */
package com.torlanex.library.base.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that draws its left or right drawable next to the text, with both centred together.
 */
public class DrawableButton extends AppCompatButton {

    public DrawableButton(Context context) {
        super(context);
    }

    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restoreToCount keep the translation from leaking into anything drawn after
        // super.onDraw.
        int save = canvas.save();
        canvas.translate(DrawableCenter.offset(this), 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
