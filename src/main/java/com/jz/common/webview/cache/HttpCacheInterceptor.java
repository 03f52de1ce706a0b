/*
 * Rewrites only the response side of each network call. Failed responses, and responses that
 * already have a Cache-Control value, pass through unchanged; the rest get a one-day max-age.
 */
package com.jz.common.webview.cache;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor of the H5 resource client: a successful response that carries no cache rules
 * of its own is given a max-age, so the disk cache of CacheHelper keeps it.
 */
public class HttpCacheInterceptor implements Interceptor {
    /** 一天 */
    private static final int MAX_AGE_SECONDS = 24 * 60 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // An empty Cache-Control header counts as absent, so a header with no value is
        // overwritten.
        if (!response.isSuccessful() || !TextUtils.isEmpty(response.header("Cache-Control"))) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "max-age=" + MAX_AGE_SECONDS)
                .build();
    }
}
