/*
 * Horizontal bar holding a single one-line clearable input, centred vertically.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.hcs.cityslist.widget.ClearEditText;

/**
 * Search bar of the member lists: one clearable input (clearEditText) the page filters with.
 */
public class SearchInputLayout extends LinearLayout {

    /**
     * Public and final, so pages read text and attach listeners on it directly.
     */
    public final ClearEditText clearEditText;

    public SearchInputLayout(Context context) {
        this(context, null);
    }

    public SearchInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        clearEditText = new ClearEditText(context);
        clearEditText.setSingleLine(true);
        // Zero width with weight 1 makes the input fill the bar's remaining width.
        addView(clearEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
