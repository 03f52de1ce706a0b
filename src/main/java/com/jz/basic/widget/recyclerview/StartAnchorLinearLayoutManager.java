/*
 * LinearLayoutManager whose smooth scrolls end with the target item aligned to the list's start
 * edge. scrollTopPositionVisible checks the position against the adapter and then uses the
 * overridden smoothScrollToPosition.
 */
package com.jz.basic.widget.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动时把目标条目对齐到列表起始位置
 */
public class StartAnchorLinearLayoutManager extends LinearLayoutManager {

    public StartAnchorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 滚动使 position 条目出现在顶部(起始位置)
     */
    public void scrollTopPositionVisible(RecyclerView recyclerView, int position) {
        // A missing adapter or an out-of-range position is ignored quietly instead of starting a
        // scroll.
        if (position < 0 || recyclerView.getAdapter() == null || position >= recyclerView.getAdapter().getItemCount()) {
            return;
        }
        // Passing null for the state works because the override never reads it.
        smoothScrollToPosition(recyclerView, null, position);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START aligns the item's leading edge with the list's start in either
                // orientation.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is the time per pixel in milliseconds, 50 ms per inch of travel: at 440 dpi
                // that is about 0.114 ms per pixel.
                return 50f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
