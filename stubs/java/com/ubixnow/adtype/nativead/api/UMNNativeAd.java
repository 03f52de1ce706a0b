// Stand-in for the UBiX ad SDK: a native ad loader that never fills. Every load answers "no ad"
// through the listener's onError, on the main thread.
package com.ubixnow.adtype.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ubixnow.core.api.UMNError;

public class UMNNativeAd {
    /** The ad slot this loader was made for. */
    public static class DevConfig {
        public final String slotId;

        DevConfig(String slotId) {
            this.slotId = slotId;
        }
    }

    private final DevConfig devConfig;
    private UMNNativeListener listener;

    public UMNNativeAd(Context context, String slotId, UMNNativeListener listener) {
        this.devConfig = new DevConfig(slotId);
        this.listener = listener;
    }

    public DevConfig getDevConfig() {
        return devConfig;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            UMNNativeListener l = listener;
            if (l != null) {
                l.onError(new UMNError("40001", "No ad available (ad SDK stand-in)"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
