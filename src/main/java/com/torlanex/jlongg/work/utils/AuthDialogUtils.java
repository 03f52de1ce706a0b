/*
 * Shows the badge explanations as simple alert dialogs that all go through one guarded helper, and
 * opens the company page as an H5 page through H5Helper.
 */
package com.torlanex.jlongg.work.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.jz.common.webview.H5Helper;
import com.jz.common.webview.H5ParamsBean;
import com.torlanex.jlongg.R;

/**
 * The badges of a worker card explain themselves: verified (实名), platform auth and commando
 * auth open a short explanation; the company badge opens that user's company page.
 */
public class AuthDialogUtils {

    /** Explains the real-name verified badge. */
    public static void showVerifiedDialog(Activity activity) {
        show(activity, R.string.h_jmain2_verified_title, R.string.h_jmain2_verified_msg);
    }

    /**
     * Explains an auth badge: type 1 platform auth (平台认证), type 2 commando auth (突击队认证).
     */
    public static void showAuthDialog(Activity activity, int type) {
        // Only type 2 picks the commando texts; any other value, including 1, 0 or an unknown
        // type, falls back to platform auth.
        if (type == 2) {
            show(activity, R.string.h_jmain2_commando_title, R.string.h_jmain2_commando_msg);
        } else {
            show(activity, R.string.h_jmain2_platform_auth_title, R.string.h_jmain2_platform_auth_msg);
        }
    }

    /** Opens the company auth page of the user uid. */
    public static void toCompanyAuth(Activity activity, String uid) {
        H5ParamsBean params = new H5ParamsBean("https://h5.app.example/enterprise/company/information?uid=" + uid);
        // The uid is passed twice: once in the page URL's query and once as params.uid.
        params.uid = uid;
        H5Helper.openH5Page(activity, params);
    }

    private static void show(Activity activity, int title, int message) {
        // A null or finishing activity is skipped silently, since a dialog cannot be shown in a
        // window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The positive button has no listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.h_jmain2_i_know, null)
                .show();
    }
}
