/*
 * Keeps one process-wide list of OkHttp interceptors, which Meerkat adds in order to its upload
 * client when that client is first built.
 */
package com.jz.meerkat.network.interceptor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;

/**
 * OkHttp interceptors applied, in the order added, to every Meerkat upload.
 */
public final class MeerkatInterceptorManager {
    private static final List<Interceptor> INTERCEPTORS = new CopyOnWriteArrayList<>();

    private MeerkatInterceptorManager() {
    }

    public static void addInterceptor(Interceptor interceptor) {
        // A null interceptor is ignored.
        if (interceptor != null) {
            INTERCEPTORS.add(interceptor);
        }
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public static List<Interceptor> getInterceptors() {
        return INTERCEPTORS;
    }
}
