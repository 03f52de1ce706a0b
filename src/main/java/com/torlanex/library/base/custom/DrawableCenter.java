/*
 * Turns the text width, the drawable width and the paddings into the sideways shift that the views
 * apply before drawing.
 */
package com.torlanex.library.base.custom;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Horizontal offset that centres a single left or right compound drawable together with the text.
 */
final class DrawableCenter {

    private DrawableCenter() {
    }

    static float offset(TextView view) {
        Drawable[] d = view.getCompoundDrawables();
        // When there is both a left and a right drawable, only the left one counts.
        Drawable side = d[0] != null ? d[0] : d[2];
        if (side == null || view.getLayout() == null) {
            return 0;
        }
        float textWidth = view.getPaint().measureText(view.getText().toString());
        // For example, width 300, paddings 20+20, text 100, icon 24 and drawable padding 8 give
        // content 132, free space 128 and a shift of +64 for a left drawable or -64 for a right
        // one.
        float content = textWidth + side.getIntrinsicWidth() + view.getCompoundDrawablePadding();
        float free = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - content;
        // Content as wide as the view or wider gets no shift.
        if (free <= 0) {
            return 0;
        }
        float shift = free / 2f;
        return d[0] != null ? shift : -shift;
    }
}
