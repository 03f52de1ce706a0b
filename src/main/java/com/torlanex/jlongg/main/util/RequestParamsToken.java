/*
 * Creates a fresh xUtils parameter set for each request and adds the stored login token as a
 * header when one exists.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;
import android.text.TextUtils;

import com.hcs.uclient.utils.SPUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * xUtils (lidroid) request parameters carrying the signed-in user's token (SharedPreferences file
 * "jlongg", key "TOKEN") in the "token" header; the caller adds the body fields.
 */
public class RequestParamsToken {

    public static RequestParams getExpandRequestParams(Context context) {
        RequestParams params = new RequestParams();
        // A null context skips the read, which gives parameters without a token header.
        Object token = context == null ? null : SPUtils.get(context, Constance.enum_parameter.TOKEN.toString(), "", SPUtils.FILE_NAME);
        if (token != null && !TextUtils.isEmpty(token.toString())) {
            // Sends the value as stored, including the "A " prefix.
            params.addHeader("token", token.toString());
        }
        return params;
    }
}
