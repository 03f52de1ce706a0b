// Stand-in for UMeng share: no share target app is reachable, so share() answers the callback's
// onError on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMBaseMedia;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMBaseMedia media;
    private UMShareListener callback;

    /**
     * The activity is dropped here, while UMeng's ShareAction keeps it to open the target app.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMBaseMedia media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareListener l = callback;
        SHARE_MEDIA p = platform;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                l.onError(p, new IllegalStateException(p + " is not installed")));
    }
}
