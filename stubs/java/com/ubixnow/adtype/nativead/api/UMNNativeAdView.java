// Stand-in for the UBiX ad SDK: the container a native ad is rendered into (a plain FrameLayout).
package com.ubixnow.adtype.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UMNNativeAdView extends FrameLayout {
    public UMNNativeAdView(Context context) {
        super(context);
    }

    public UMNNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UMNNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
