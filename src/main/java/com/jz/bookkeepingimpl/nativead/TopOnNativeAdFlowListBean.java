/*
 * Runtime holder for an ad row's loaded native ad object. Both fields are transient, so Gson never
 * reads or writes them, and either can be null until an ad has been loaded and set.
 */
package com.jz.bookkeepingimpl.nativead;

import com.anythink.nativead.api.NativeAd;
import com.ubixnow.adtype.nativead.api.UMNNativeAdBean;

/**
 * Ad slot in a list: holds the TopOn or the UBiX native ad loaded for it, or neither yet.
 */
public class TopOnNativeAdFlowListBean {
    private transient NativeAd nativeAd;
    private transient UMNNativeAdBean ubixNativeAd;

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public UMNNativeAdBean getUbixNativeAd() {
        return ubixNativeAd;
    }

    public void setUbixNativeAd(UMNNativeAdBean ubixNativeAd) {
        this.ubixNativeAd = ubixNativeAd;
    }
}
