/*
 * Acts as a process-wide entry point to ApiManager: createApi builds a service interface from its
 * annotations, and setOnEventListenerFactory passes an OkHttp EventListener factory to ApiManager.
 */
package com.torlanex.jlongg.network;

import com.jz.basic.network.ApiManager;

import okhttp3.EventListener;

/**
 * Hands out the app module's Retrofit interfaces; each is built from its @BaseUrlDec by ApiManager.
 */
public class HttpFactory {

    /**
     * Built eagerly and holds no state; all of the work is passed on to ApiManager.
     */
    private static final HttpFactory INSTANCE = new HttpFactory();

    public static HttpFactory get() {
        return INSTANCE;
    }

    public <T> T createApi(Class<T> service) {
        return ApiManager.getAnnotationApiService(service);
    }

    public static void setOnEventListenerFactory(EventListener.Factory factory) {
        ApiManager.setOnEventListenerFactory(factory);
    }
}
