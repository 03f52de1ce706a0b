/*
 * Applies the main_bar_blue colour to a SwipeRefreshLayout's spinner as soon as it is constructed;
 * the instance itself holds nothing.
 */
package com.torlanex.jlongg.main.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlanex.jlongg.R;

/**
 * Gives a pull-to-refresh layout the app's spinner colour.
 */
public class SetColor {

    public SetColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.main_bar_blue);
    }
}
