/*
 * Container that is hidden from construction on. getBannerInfo stores the request details and
 * shows it only if it already holds child views at that moment.
 */
package com.torlanex.jongg.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Floating banner over a page. It stays hidden until it has content; getBannerInfo records the
 * banner positions and the page path that the content is requested for.
 */
public class FloatLayoutView extends FrameLayout {

    private String positions;
    private String pagePath;

    public FloatLayoutView(Context context) {
        this(context, null);
    }

    public FloatLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until getBannerInfo finds content.
        setVisibility(View.GONE);
    }

    /**
     * @param positions comma-separated banner position keys
     * @param pagePath  path of the page showing the banner
     */
    public void getBannerInfo(String positions, String pagePath) {
        this.positions = positions;
        this.pagePath = pagePath;
        // Visibility is checked only here, so children added later stay hidden until getBannerInfo
        // is called again.
        setVisibility(getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }
}
