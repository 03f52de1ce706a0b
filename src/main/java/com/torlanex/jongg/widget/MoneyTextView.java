/*
 * One-line text view that lowers its text size, 1px at a time, until the text fits its inner
 * width. It rechecks on every layout and every text change. The size given at construction is the
 * upper bound and never grows back past it.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line amount text that shrinks its text size (down to half, at least 10sp) so long amounts
 * fit the available width.
 */
public class MoneyTextView extends AppCompatTextView {

    private float maxTextSize;

    public MoneyTextView(Context context) {
        this(context, null);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size from XML or the theme, read once. Later setTextSize calls from fit change the
        // current size but not this bound.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // TextView calls onTextChanged from its own constructor before maxTextSize is assigned
        // (still 0); this guard skips fit then.
        if (maxTextSize > 0) {
            fit();
        }
    }

    private void fit() {
        // Before the first layout the width is 0, so fit returns early and onLayout tries again.
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        // The floor is the larger of half the full size and 10sp. With 48px text at 3x density and
        // font scale 1, 10sp is 30px, so it shrinks no lower than 30px.
        float minSize = Math.max(maxTextSize / 2f,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        float size = maxTextSize;
        String text = getText().toString();
        float current = getTextSize();
        getPaint().setTextSize(size);
        // Measuring starts from the full size each time, so shorter text grows back. At the floor
        // the text may still be wider than the view.
        while (size > minSize && getPaint().measureText(text) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        // The paint is restored before setTextSize. setTextSize is skipped when the size is
        // unchanged, which keeps relayout from calling fit again without end.
        getPaint().setTextSize(current);
        if (size != current) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
