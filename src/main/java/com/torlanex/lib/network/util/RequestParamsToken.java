/*
 * Creates xUtils parameters for a url and adds the stored token as the "token" header when one
 * exists.
 */
package com.torlanex.lib.network.util;

import android.content.Context;
import android.text.TextUtils;

import org.xutils.http.RequestParams;

/**
 * Builds xUtils request parameters that carry the signed-in user's token (SharedPreferences file
 * "jlongg", key "TOKEN") in the "token" header.
 */
public final class RequestParamsToken {

    private RequestParamsToken() {
    }

    /**
     * Parameters for form requests; the caller adds body fields.
     */
    public static RequestParams getExpandRequestParams(Context context, String url) {
        RequestParams params = new RequestParams(url);
        String token = token(context);
        // With no stored token the header is left out and the request is sent without it.
        if (!TextUtils.isEmpty(token)) {
            params.addHeader("token", token);
        }
        return params;
    }

    /**
     * Parameters for requests whose body the caller sets (e.g. JSON).
     */
    public static RequestParams getExpandRequestNewParams(Context context, String url) {
        // Builds exactly the same parameters as getExpandRequestParams; only the intended use
        // differs.
        return getExpandRequestParams(context, url);
    }

    private static String token(Context context) {
        // A null context gives no token, so no header is added.
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("jlongg", Context.MODE_PRIVATE).getString("TOKEN", null);
    }
}
