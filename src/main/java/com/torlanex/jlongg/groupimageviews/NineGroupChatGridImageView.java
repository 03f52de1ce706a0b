/*
 * Builds one ImageView per head, at most nine, and lays them out itself. The column count comes
 * from the current child count, and onMeasure and onLayout both recompute it, so a new list of
 * heads changes the grid on the next layout pass. The view is always a square as wide as its width
 * spec.
 */
package com.torlanex.jlongg.groupimageviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jz.common.utils.ImageLoaderHelper;

import java.util.List;

/**
 * A group's avatar: the heads of up to nine members in a square grid (2 columns up to four heads,
 * 3 columns above).
 */
public class NineGroupChatGridImageView extends ViewGroup {
    private static final int MAX = 9;

    public NineGroupChatGridImageView(Context context) {
        super(context);
    }

    public NineGroupChatGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the member heads (urls); heads beyond nine are left out. */
    public void setImagesDataForRealName(List<String> heads) {
        removeAllViews();
        if (heads == null) {
            return;
        }
        // Heads are placed in list order, row by row from top left, and the tenth and later heads
        // are ignored.
        for (int i = 0; i < heads.size() && i < MAX; i++) {
            ImageView head = new ImageView(getContext());
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoaderHelper.INSTANCE.loadAvatar(head, heads.get(i), null);
            addView(head);
        }
        requestLayout();
    }

    private int columns() {
        // Counts give 0 or 1 → 1 column, 2–4 → 2, and 5–9 → 3. With two heads only the top row is
        // filled, and the bottom half stays empty.
        return getChildCount() <= 1 ? 1 : getChildCount() <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 301 with 3 columns gives 100px cells, leaving one pixel
        // column unused.
        int cell = size / columns();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // The height spec is ignored, so the view's height always equals its width.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        int cell = (r - l) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            // With width 300 and five heads (3 columns, 100px cells), child 4 goes to x = 4%3*100
            // = 100 and y = 4/3*100 = 100.
            int x = (i % columns) * cell;
            int y = (i / columns) * cell;
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
