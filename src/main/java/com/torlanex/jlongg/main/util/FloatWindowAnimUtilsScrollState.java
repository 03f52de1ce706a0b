/*
 * Listens to an AbsListView's scroll state and slides a floating view sideways: half its width out
 * of sight while the list moves, and back into place once the list is idle.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;

/**
 * Moves a floating view half out of sight while its list scrolls and back when the list rests.
 */
public class FloatWindowAnimUtilsScrollState implements AbsListView.OnScrollListener {

    private final View floatView;

    public FloatWindowAnimUtilsScrollState(View floatView, Activity activity) {
        this.floatView = floatView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (floatView == null) {
            return;
        }
        // Uses the current width, so a view 120 px wide shifts 60 px, and a view not yet laid out
        // (width 0) does not move.
        float shift = scrollState == SCROLL_STATE_IDLE ? 0 : floatView.getWidth() / 2f;
        floatView.animate().translationX(shift).setDuration(200).start();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
