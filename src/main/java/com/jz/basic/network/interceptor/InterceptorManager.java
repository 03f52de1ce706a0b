/*
 * Process-wide registry of interceptors that ApiManager adds to every service client it builds
 * afterwards; null entries are ignored.
 */
package com.jz.basic.network.interceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 全局拦截器，加在每个接口集合声明的拦截器之前
 */
public final class InterceptorManager {
    private static final List<Interceptor> INTERCEPTORS = new ArrayList<>();

    private InterceptorManager() {
    }

    public static synchronized void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static synchronized List<Interceptor> getInterceptors() {
        // Returns a copy, so callers can iterate it while another thread adds entries.
        return new ArrayList<>(INTERCEPTORS);
    }
}
