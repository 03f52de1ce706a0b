/*
 * Thickens text by stroking and filling the glyph outlines with a 0.8-pixel stroke, then redraws
 * the view.
 */
@file:JvmName("TextViewExtendKt")

package com.jz.scaffold.textview

import android.graphics.Paint
import android.widget.TextView

/** Default medium-bold look: the text is drawn with a thin stroke. */
fun TextView.setTextBoldDefault() {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.strokeWidth = 0.8f
    invalidate()
}
