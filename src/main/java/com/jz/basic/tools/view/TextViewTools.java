/*
 * Makes a TextView's text bold by turning on fake bold on its paint, keeping the typeface, then
 * redraws it.
 */
package com.jz.basic.tools.view;

import android.widget.TextView;

public final class TextViewTools {
    private TextViewTools() {
    }

    /**
     * 中等粗细的加粗(不改字体)
     */
    public static void setTextBold(TextView textView) {
        if (textView == null) return;
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }
}
