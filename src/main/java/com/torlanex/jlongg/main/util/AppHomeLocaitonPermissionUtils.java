/*
 * Picks the home page's location mode from whether the GPS permission is already granted, and
 * synchronously calls exactly one of the listener's two callbacks. A single eagerly created
 * instance serves every caller and holds no state.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;

import com.jz.basic.tools.permissionx.XPermissionUtils;

/**
 * 首页定位：有定位权限时用 GPS 定位，否则只做网络定位
 */
public class AppHomeLocaitonPermissionUtils {
    private static final AppHomeLocaitonPermissionUtils INSTANCE = new AppHomeLocaitonPermissionUtils();

    public interface PermissionListener {
        void startGpsLocation();

        void startNetWorkLocation();
    }

    public static AppHomeLocaitonPermissionUtils getInstance() {
        return INSTANCE;
    }

    public void getAppHomeGpsPermission(Activity activity, PermissionListener listener) {
        if (XPermissionUtils.getInstance().isHaveGpsPermission(activity)) {
            listener.startGpsLocation();
        } else {
            listener.startNetWorkLocation();
        }
    }
}
