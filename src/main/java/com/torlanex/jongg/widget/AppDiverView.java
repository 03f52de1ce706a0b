/*
 * Plain View used as a separator line.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin divider line; the layout sets its size, the colour defaults to light grey.
 */
public class AppDiverView extends View {

    public AppDiverView(Context context) {
        this(context, null);
    }

    public AppDiverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The grey is applied only when the layout set no background, so a background set in XML
        // is kept.
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#EBEBEB"));
        }
    }
}
