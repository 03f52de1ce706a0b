/*
 * Static helpers that read device and package data from a Context, each returning a plain value
 * instead of null or an exception.
 */
package com.hcs.uclient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * 设备标识：系统不再开放 IMEI，取 ANDROID_ID
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        // ANDROID_ID stands in for the device identifier; a null result becomes an empty string,
        // so callers never get null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 是否安装了微信
     */
    public static boolean isInstallWX(Context context) {
        try {
            // Presence is tested by looking up the package; a NameNotFoundException means it is
            // not found and is reported as false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
