/*
 * Lays out the adapter's tags left to right in horizontal rows stacked vertically, starting a new
 * row when the next tag would pass maxWidth. It stops once the adapter's getMaxLines() rows are
 * full and ends the last row with the ellipsis view, if one is set. Each setAdapter call rebuilds
 * every row from scratch, so setEllipsisView must come before it to take effect.
 */
package com.torlanex.jlongg.work.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torlanex.jlongg.work.adapter.ExpectAddrTagAdapter;

/**
 * 按行排列标签，超出可用宽度与行数时以省略标签结尾
 */
public class ExpectAddrTagView extends LinearLayout {

    /**
     * Shown after the last tag that fits. It is detached from any previous parent before being
     * added, so the same view can be reused across setAdapter calls.
     */
    private View ellipsisView;

    public ExpectAddrTagView(Context context) {
        this(context, null);
    }

    public ExpectAddrTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEllipsisView(View ellipsisView) {
        this.ellipsisView = ellipsisView;
    }

    public void setAdapter(ExpectAddrTagAdapter adapter) {
        setAdapter(adapter, getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * @param maxWidth 每行可用宽度(px)
     */
    public void setAdapter(ExpectAddrTagAdapter adapter, int maxWidth) {
        removeAllViews();
        // A 6dp gap: at density 2 this is 12px. It is added to each tag's width in the row total
        // and is also used as the tag's end margin, so the fit test matches the real spacing.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        LinearLayout row = newRow();
        int rowWidth = 0;
        int rows = 1;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i);
            // AT_MOST caps a tag wider than the row at maxWidth. The height is left unconstrained.
            tag.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int width = tag.getMeasuredWidth() + gap;
            // The rowWidth > 0 check always places the first tag of a row, even an oversized one,
            // so the loop can't wrap forever. Example: maxWidth 300 and gap 12 with 100px tags
            // give widths of 112 each; two tags total 224, the third would reach 336 > 300 and
            // wraps.
            if (rowWidth > 0 && rowWidth + width > maxWidth) {
                // On the last allowed row the tag that doesn't fit and every tag after it are
                // dropped.
                if (rows >= adapter.getMaxLines()) {
                    if (ellipsisView != null) {
                        // A view can have only one parent; adding it again without removing it
                        // first throws.
                        if (ellipsisView.getParent() instanceof ViewGroup) {
                            ((ViewGroup) ellipsisView.getParent()).removeView(ellipsisView);
                        }
                        row.addView(ellipsisView, tagParams(gap));
                    }
                    return;
                }
                row = newRow();
                rowWidth = 0;
                rows++;
            }
            row.addView(tag, tagParams(gap));
            rowWidth += width;
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private LayoutParams tagParams(int gap) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(gap);
        params.bottomMargin = gap / 2;
        return params;
    }
}
