/*
 * Builds and caches one Retrofit service per interface, taking the base URL and any extra
 * interceptors from the interface's annotations. Every service client derives from one shared base
 * client. It adds the global interceptors first, then the declared ones, then an optional
 * interceptor that redirects requests to the override host. Changing the override or the event
 * listener factory empties the cache, so only services fetched afterwards see the change;
 * instances already handed out keep their old setup.
 */
package com.jz.basic.network;

import android.text.TextUtils;

import com.jz.basic.json.factory.GsonFactory;
import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.jz.basic.network.interceptor.InterceptorManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 按接口上的 {@link BaseUrlDec}、{@link InterceptorDec} 创建 Retrofit 接口实例(缓存)。
 * <p>
 * 服务地址替换：设置 {@link #setBaseUrlOverride(String)}(初值取系统属性 {@value #BASE_URL_OVERRIDE_PROPERTY})后，
 * 所有请求的 scheme/host/port 改为该地址，原 host 放在请求头 {@value #HEADER_ORIGINAL_HOST} 中，路径不变；
 * 未设置时按注解地址请求。
 */
public final class ApiManager {
    public static final String BASE_URL_OVERRIDE_PROPERTY = "jz.api.base_url";
    public static final String HEADER_ORIGINAL_HOST = "X-Original-Host";

    /**
     * Seeded from the system property at class load; a null or empty value disables redirection.
     */
    private static volatile String baseUrlOverride = System.getProperty(BASE_URL_OVERRIDE_PROPERTY);
    private static volatile EventListener.Factory eventListenerFactory;
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    /**
     * Built lazily by client, and nulled when the event listener factory changes so that the next
     * build picks up the new factory.
     */
    private static volatile OkHttpClient baseClient;

    private ApiManager() {
    }

    public static void setBaseUrlOverride(String url) {
        baseUrlOverride = url;
        // Cached services captured the old target, so they are dropped; the base client holds no
        // URL and is kept.
        SERVICES.clear();
    }

    public static String getBaseUrlOverride() {
        return baseUrlOverride;
    }

    public static void setOnEventListenerFactory(EventListener.Factory factory) {
        eventListenerFactory = factory;
        baseClient = null;
        SERVICES.clear();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getAnnotationApiService(Class<T> service) {
        // A lock-free read serves the cached case; the second read under the lock stops two
        // threads from building the same service.
        Object api = SERVICES.get(service);
        if (api == null) {
            synchronized (SERVICES) {
                api = SERVICES.get(service);
                if (api == null) {
                    api = create(service);
                    SERVICES.put(service, api);
                }
            }
        }
        return (T) api;
    }

    private static <T> T create(Class<T> service) {
        BaseUrlDec baseUrlDec = service.getAnnotation(BaseUrlDec.class);
        // An empty array fails here because the first entry becomes the Retrofit base URL.
        if (baseUrlDec == null || baseUrlDec.value().length == 0) {
            throw new IllegalArgumentException(service.getName() + " has no @BaseUrlDec");
        }
        // newBuilder shares the base client's connection pool and dispatcher while letting each
        // service add its own interceptors.
        OkHttpClient.Builder builder = client().newBuilder();
        for (Interceptor interceptor : InterceptorManager.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        InterceptorDec interceptorDec = service.getAnnotation(InterceptorDec.class);
        if (interceptorDec != null) {
            for (Class<? extends Interceptor> clazz : interceptorDec.value()) {
                builder.addInterceptor(newInterceptor(clazz));
            }
        }
        // Read once, so a client already built keeps its target even if the override changes
        // later; HttpUrl.get throws on a malformed value.
        final String override = baseUrlOverride;
        if (!TextUtils.isEmpty(override)) {
            final HttpUrl target = HttpUrl.get(override);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                // Only scheme, host and port are replaced. A request to host a on port 443, with
                // an http override on host b port 8080, goes to b:8080 over http with the same
                // path and query, and carries X-Original-Host a.
                HttpUrl newUrl = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(newUrl).header(HEADER_ORIGINAL_HOST, url.host()).build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrlDec.value()[0])
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    private static Interceptor newInterceptor(Class<? extends Interceptor> clazz) {
        // The static INSTANCE field covers a Kotlin object; any reflective failure falls through
        // to the no-arg constructor.
        try {
            // Kotlin object
            return (Interceptor) clazz.getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException ignored) {
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create interceptor " + clazz.getName(), e);
        }
    }

    private static OkHttpClient client() {
        OkHttpClient client = baseClient;
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS);
            // The listener factory is baked into the built client, which is why changing it must
            // discard baseClient.
            if (eventListenerFactory != null) {
                builder.eventListenerFactory(eventListenerFactory);
            }
            client = builder.build();
            baseClient = client;
        }
        return client;
    }
}
