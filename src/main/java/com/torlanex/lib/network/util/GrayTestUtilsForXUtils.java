/*
 * Copies the shared tester's headers onto xUtils request parameters.
 */
package com.torlanex.lib.network.util;

import com.jz.common.net.ApiGrayscaleTester;

import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * Adds the grayscale-test headers (ApiGrayscaleTester) to xUtils requests, so they reach the same
 * server group as the app's Retrofit requests.
 */
public final class GrayTestUtilsForXUtils {

    private GrayTestUtilsForXUtils() {
    }

    public static RequestParams attachGrayTestToParams(RequestParams params) {
        if (params != null) {
            // The headers are read on every call, so the current values are used.
            for (Map.Entry<String, String> e : ApiGrayscaleTester.sInstance.getHeaders().entrySet()) {
                params.addHeader(e.getKey(), e.getValue());
            }
        }
        // Returns the same instance for chaining; null passes straight through.
        return params;
    }
}
