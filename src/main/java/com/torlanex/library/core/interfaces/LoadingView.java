/*
 * Contract DataObserver drives: showLoading when a request starts, hideLoading when it ends.
 */
package com.torlanex.library.core.interfaces;

/**
 * Something that can show and hide a loading indicator.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
