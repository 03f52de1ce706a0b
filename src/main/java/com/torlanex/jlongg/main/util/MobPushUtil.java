/*
 * Reads this device's push client id from the push SDK's PushManager and reports it to the server
 * with the signed-in user's token.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;

/**
 * 推送 id：登录后把本机的个推 client id 报给服务端
 */
public class MobPushUtil {

    public static String getMobPushId(Context context) {
        return PushManager.getInstance().getClientid(context);
    }

    /** 上报推送 client id；没有 client id 时不上报 */
    public static void mobPushRegisterId(String registerId) {
        if (TextUtils.isEmpty(registerId)) {
            return;
        }
        // Uses the application context, so it works with no screen open.
        Context context = UclientApplication.getInstance();
        RequestParams params = RequestParamsToken.getExpandRequestParams(context);
        params.addBodyParameter("client_id", registerId);
        // No callback is given, so the outcome of the report is ignored.
        CommonHttpRequest.commonRequest(context, "https://api.app.example/v2/user/push-register", Object.class,
                CommonHttpRequest.OBJECT, params, false, null);
    }
}
