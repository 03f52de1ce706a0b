/*
 * Opens a ShareFloatDialog for a Share entity on the given Activity. One overload passes the
 * caller's face flag straight through. The other fixes that flag to true and reports a finished
 * share to a Kotlin function.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;

import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.main.dialog.ShareFloatDialog;
import com.torlanex.jlongg.x5webview.jsbridge.CallBackFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RestoreModel {
    public static void getShareActivityToFriendsMobId(Activity context, String touristsShareInfoJson, int from, final CallBackFunction function) {}

    public static void getMobIdCallBack(Activity context, Share shareBean, String from, boolean shareIsFace) {
        ShareFloatDialog shareDialog = new ShareFloatDialog(context, shareBean, true, from, shareIsFace);
        shareDialog.show();
    }

    /**
     * Both overloads pass true as the dialog's third argument; this one fixes shareIsFace to true
     * as well.
     */
    public static void getMobIdCallBack(Activity context, Share shareBean, String from, Function1<? super String, Unit> call) {
        ShareFloatDialog shareDialog = new ShareFloatDialog(context, shareBean, true, from, true);
        // When the dialog reports success, the callback gets an empty string. A null callback is
        // allowed and is skipped.
        shareDialog.setShareSuccessListener(() -> {
            if (call != null) {
                call.invoke("");
            }
        });
        shareDialog.show();
    }
}
