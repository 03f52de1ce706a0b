/*
 * Extended by screens that react to app bar states instead of raw offsets. An offset of 0 is
 * EXPANDED, an offset whose size reaches the total scroll range is COLLAPSED, and anything in
 * between is IDLE.
 */
package com.torlanex.workimpl.ui.findwork;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into expanded / collapsed / in-between states: onStateChanged runs when
 * the state changes, onOffsetChangedCallBack on every offset change with the current state.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset of 0 fires onStateChanged with EXPANDED, while a first
     * in-between offset fires nothing.
     */
    private State mCurrentState = State.IDLE;

    /**
     * Final, so subclasses cannot bypass the state tracking.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // With a 300 px range, the offsets -300 and then -310 report COLLAPSED only once, while
        // the callback below runs for both.
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffsetChangedCallBack(appBarLayout, verticalOffset, state);
    }

    public void onStateChanged(AppBarLayout appBarLayout, State state) {
    }

    public abstract void onOffsetChangedCallBack(AppBarLayout appBarLayout, int verticalOffset, State state);
}
