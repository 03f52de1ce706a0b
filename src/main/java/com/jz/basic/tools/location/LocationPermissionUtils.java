/*
 * Eagerly created singleton that starts the location permission flow. It reports success at once
 * when the GPS check passes and otherwise hands the activity and listener to XPermissionUtils with
 * custom dialog text.
 */
package com.jz.basic.tools.location;

import android.app.Activity;

import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;

/**
 * 打开定位：GPS 未开启时引导开启，再申请定位权限
 */
public final class LocationPermissionUtils {
    private static final LocationPermissionUtils INSTANCE = new LocationPermissionUtils();

    private LocationPermissionUtils() {
    }

    public static LocationPermissionUtils instance() {
        return INSTANCE;
    }

    public void openLocationPermission(Activity activity, PermissionResultListener listener) {
        XPermissionUtils utils = XPermissionUtils.getInstance();
        // The listener is called synchronously here, before the method returns.
        if (utils.isHaveGpsPermission(activity)) {
            if (listener != null) listener.GrantedPermission();
            return;
        }
        // The listener may be null at this point and is passed on as is.
        utils.getLoactionPermission(activity, utils.getLocationInfoWithCustomText(), listener);
    }
}
