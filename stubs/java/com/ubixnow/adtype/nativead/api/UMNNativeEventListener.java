// Stand-in for the UBiX ad SDK: display/click/close callbacks of a native ad.
package com.ubixnow.adtype.nativead.api;

public interface UMNNativeEventListener {
    void onAdClicked();

    void onAdClose();

    void onAdExposure();
}
