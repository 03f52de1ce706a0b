// Stand-in for UMeng share: no third-party app (WeChat, QQ) is reachable, so isInstall answers
// false and an authorisation answers onError on the main thread. Nothing is ever authorised.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Context activity, SHARE_MEDIA platform) {
        return false;
    }

    public void doOauthVerify(Context activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(platform, 0, new IllegalStateException(platform + " is not installed")));
    }

    /**
     * This is empty here, while in UMeng it passes the platform app's result back to the waiting
     * listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
