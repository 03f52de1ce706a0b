// Stand-in for the UBiX ad SDK: load result of a native ad request.
package com.ubixnow.adtype.nativead.api;

import com.ubixnow.core.api.UMNError;

public interface UMNNativeListener {
    void onLoaded(UMNNativeAdBean nativeAdBean);

    void onError(UMNError error);
}
