package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jz.common.compat.util.CommonJumpServiceUtil;
import com.jz.common.utils.CommonH5NavigationUtil;

/**
 * Opens screens of other modules from the app module.
 */
public class ActionStartUtils {

    /** Opens the H5 page url. */
    public static void actionStartToWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CommonH5NavigationUtil.jumpToWebView(url);
    }

    /**
     * Opens the real-name verification.
     *
     * @param type   0 from a lookup that needs verification, 1 from bookkeeping
     * @param source where it was opened (for analytics)
     */
    public static void actionStartRealNameAuth(Activity activity, int type, int source) {
        CommonJumpServiceUtil.jumpToRealNameAuth(activity, source);
    }
}
