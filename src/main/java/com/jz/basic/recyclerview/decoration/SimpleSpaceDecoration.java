/*
 * RecyclerView decoration that reserves the same fixed pixel insets on every side of every item,
 * including the first and last items.
 */
package com.jz.basic.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 给每个条目四周加固定间距(px)
 */
public class SimpleSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SimpleSpaceDecoration(int space) {
        this(space, space, space, space);
    }

    public SimpleSpaceDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets from neighbouring items add up: with space 8, two adjacent items end up 16 px
        // apart, while the list edges get 8 px.
        outRect.set(left, top, right, bottom);
    }
}
