// Stand-in for the AnyThink/TopOn ad SDK: a native ad loader that never fills. Every request
// answers "no ad" through the listener's failure callback, on the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Collections;
import java.util.List;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(AdError.noFill());
            }
        });
    }

    /** Cached ads ready to show: always none. */
    public List<ATAdInfo> checkValidAdCaches() {
        return Collections.emptyList();
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
