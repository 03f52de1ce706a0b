/*
 * Opens the dialer pre-filled with a number through ACTION_DIAL, which needs no call permission.
 * callPhoneSafe adds input checks to callPhone and swallows the two launch failures.
 */
package com.hcs.uclient.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 打开系统拨号界面(不直接拨出)
 */
public final class CallPhoneUtil {
    private CallPhoneUtil() {
    }

    public static void callPhone(Context context, String telephone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise the platform throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 号码为空或没有拨号应用时什么都不做
     */
    public static void callPhoneSafe(Context context, String telephone) {
        if (context == null || TextUtils.isEmpty(telephone)) return;
        try {
            callPhone(context, telephone);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }
}
