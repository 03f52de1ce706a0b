/*
 * Linear layout manager whose smoothScrollToPosition uses its own scroller. The scroller's speed
 * depends on screen density, and the target item stops with its start edge at the list's start.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition moves slowly (150 ms per inch) and stops with
 * the target item at the start.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. At 480dpi this is 150 / 480 = 0.3125 ms/px, so one inch
                // (480px) takes 150 ms on any screen.
                return 150f / displayMetrics.densityDpi;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                // Aligns the target's start with the list's start whether it lies ahead or behind,
                // horizontally or vertically.
                return SNAP_TO_START;
            }

            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // A new scroller is made for each call; starting one replaces any scroll already running.
        startSmoothScroll(scroller);
    }
}
