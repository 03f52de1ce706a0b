// Stand-in for the UBiX ad SDK: a loaded native ad. Loads never fill here, so no instance is ever
// handed out; the members only let callers compile.
package com.ubixnow.adtype.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.ubixnow.core.bean.UMNNativeExtraInfo;

public final class UMNNativeAdBean {
    private UMNNativeAdBean() {
    }

    public void renderView(ViewGroup container, View customView) {
    }

    public void register(ViewGroup container, UMNNativeExtraInfo extraInfo) {
    }

    public void setNativeEventListener(UMNNativeEventListener listener) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destory() {
    }
}
