/*
 * An empty FrameLayout container. The three constructors only forward to FrameLayout, so it can be
 * built in code or inflated from XML with or without a style attribute.
 */
package com.torlanex.jlongg.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Place of the worker card at the top of the chat screen (activity_new_message).
 */
public class FindWorkerDetailView extends FrameLayout {

    public FindWorkerDetailView(Context context) {
        super(context);
    }

    public FindWorkerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindWorkerDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
