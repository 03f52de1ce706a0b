/*
 * Turns an H5 page's navigate request into native navigation. A non-empty path wins and is opened
 * through ARouter with every param added as a string extra. Otherwise a non-empty url opens the H5
 * page. If both are empty, or the activity or entity is null, nothing happens.
 */
package com.torlanex.jlongg.x5webview;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.torlanex.jlongg.x5webview.bean.NavigateBean;

import java.util.Map;

/**
 * Opens what an H5 page's navigate call names: the native route (its parameters as string
 * extras), else the web page.
 */
public class BridgeNavigator {

    public static void navigate(Activity activity, NavigateBean entity) {
        if (activity == null || entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.getPath())) {
            Postcard postcard = ARouter.getInstance().build(entity.getPath());
            // Params are only read when path is set; with a url-only request they are ignored.
            if (entity.getParams() != null) {
                for (Map.Entry<String, String> param : entity.getParams().entrySet()) {
                    postcard.withString(param.getKey(), param.getValue());
                }
            }
            // Navigating with the activity as context keeps the new screen in that activity's
            // task.
            postcard.navigation(activity);
        } else if (!TextUtils.isEmpty(entity.getUrl())) {
            H5Helper.openH5Page(activity, new H5ParamsBean(entity.getUrl()), null);
        }
    }
}
