/*
 * Records the app's versionCode in the "jlongg" preferences, so a later start can compare the
 * stored value with the running one and detect an upgrade.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.hcs.uclient.utils.SPUtils;

/**
 * 记录上次运行的版本号(versionCode)，用于升级后处理旧版本数据
 */
public class EnvironmentManager {

    private static final String KEY_PREVIOUS_VERSION = "previous_version";

    public static int getPreviousVersion(Context context) {
        // Reads 0 until updatePreviousVersion has run once, so a first install looks like version
        // 0.
        return (int) SPUtils.get(context, KEY_PREVIOUS_VERSION, 0, "jlongg");
    }

    public static void updatePreviousVersion(Context context) {
        SPUtils.put(context, KEY_PREVIOUS_VERSION, getVersionCode(context), "jlongg");
    }

    @SuppressWarnings("deprecation")
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
