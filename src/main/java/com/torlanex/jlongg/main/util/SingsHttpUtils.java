/*
 * Lazily creates one HttpUtils and hands the same instance to every caller; synchronized keeps two
 * concurrent first calls from creating two.
 */
package com.torlanex.jlongg.main.util;

import com.lidroid.xutils.HttpUtils;

/**
 * One shared xUtils HttpUtils for the app module's uploads.
 */
public class SingsHttpUtils {

    private static HttpUtils http;

    public static synchronized HttpUtils getHttp() {
        if (http == null) {
            http = new HttpUtils();
        }
        return http;
    }
}
