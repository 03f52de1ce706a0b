// Stand-in for the AnyThink/TopOn ad SDK: a loaded native ad. Loads never fill here, so no instance
// is ever handed out; the members only let callers compile.
package com.anythink.nativead.api;

import android.view.View;

public final class NativeAd {
    private NativeAd() {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return null;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
