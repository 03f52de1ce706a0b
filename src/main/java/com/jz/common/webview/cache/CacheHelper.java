/*
 * Fetches web resources for a WebView and returns them as raw InputStreams. It uses a process-wide
 * OkHttpClient with a 100 MB disk cache, or reads from locally downloaded archives. init must run
 * first: it stores the app version, builds the Origin/Referer/User-Agent header map from the page
 * URL and creates the client once. Until then, requestInputStream(url, fileName) returns null. The
 * header map is replaced on every init, so later network requests carry the headers of the most
 * recently initialised page. Both request paths report their source and outcome through sendLog
 * when logging is enabled.
 */
package com.jz.common.webview.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.jz.basic.log.LogProxy;
import com.jz.basic.tools.file.FileDirUtils;
import com.jz.common.mamanger.AppConfigManager;
import com.jz.common.utils.WebViewLogReportHelper;
import com.jz.common.utils.ZipFileUtil;
import com.jz.common.webview.utils.WebViewLocalResourceUtil;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHelper {
    /**
     * 缓存大小，100M
     */
    private static final long CACHE_SIZE = 100 * 1024 * 1024;
    public static final String KEY_CACHE = "WebResourceInterceptor-Key-Cache";
    private OkHttpClient mHttpClient;
    private String mAppVersion;
    private Map<String, String> mHeaderMap;

    /**
     * Uses the lazy holder idiom: the JVM creates INSTANCE on the first access to SingletonHolder,
     * and class initialisation makes this thread-safe without explicit locking.
     */
    public static CacheHelper instance() {
        return CacheHelper.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CacheHelper INSTANCE = new CacheHelper();
    }

    /**
     * 构造器初始化
     */
    private CacheHelper() {

    }

    /**
     * Builds the client only once. Later init calls reuse it and its cache directory, even when
     * given a different Context. HttpCacheInterceptor is a network interceptor, so it sees network
     * responses before OkHttp stores them in the cache.
     */
    private void initHttpClient(Context context) {
        if (mHttpClient == null) {
            Cache cache = new Cache(getCacheFile(context), CACHE_SIZE);
            mHttpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new HttpCacheInterceptor())
                    .build();
        }
    }

    /**
     * Prefers the app's cache dir and falls back to the download directory when getCacheDir
     * returns null. In both cases the cache lives in a WebViewResourceCache subfolder.
     */
    private File getCacheFile(Context context) {
        File cacheDirFile = context.getCacheDir();
        File cacheFile;
        if (cacheDirFile == null) {
            cacheFile = new File(FileDirUtils.getDownloadDir(), "WebViewResourceCache");
        } else {
            cacheFile = new File(cacheDirFile, "WebViewResourceCache");
        }
        return cacheFile;
    }

    /**
     * Leaves out any header whose input is empty or null. H5Version is always the fixed string
     * 7.2.0, and AppVersion falls back to an empty string when the version is unknown.
     */
    private Map<String, String> buildHeaders(String h5Url, String origin, String userAgent) {
        Map<String, String> headerMap = new ArrayMap<>();
        if (!TextUtils.isEmpty(origin)) {
            headerMap.put("Origin", origin);
        }
        if (!TextUtils.isEmpty(h5Url)) {
            headerMap.put("Referer", h5Url);
        }
        if (!TextUtils.isEmpty(userAgent)) {
            headerMap.put("User-Agent", userAgent);
        }
        headerMap.put("H5Version", "7.2.0");
        headerMap.put("AppVersion", mAppVersion == null ? "" : mAppVersion);
        return headerMap;
    }

    private String getOriginUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String targetStr = url;
        try {
            URL tempUrl = new URL(url);
            int port = tempUrl.getPort();
            targetStr = tempUrl.getProtocol() + "://" + tempUrl.getHost() + ((port != -1) ? (":" + port) : "");
        } catch (Exception e) {

        }

        return targetStr;
    }


    private void addHeader(Request.Builder builder, Map<String, String> headerMap) {
        if (headerMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    /**
     * A null Context returns before anything changes, keeping earlier state. The version name is
     * looked up only on the first successful call.
     */
    public void init(Context context, String h5Url, String userAgent) {
        if (context == null) {
            return;
        }
        if (mAppVersion == null) {
            mAppVersion = AppConfigManager.INSTANCE.getVersionName(context);
        }
        String origin = getOriginUrl(h5Url);
        mHeaderMap = buildHeaders(h5Url, origin, userAgent);
        initHttpClient(context);
    }

    /**
     * Returns null in four cases: init has not created the client, url is empty, the response code
     * is not 200, or an exception occurs. On success the caller owns the body stream and must
     * close it.
     */
    public InputStream requestInputStream(String url, String fileName) {
        InputStream inputStream = null;
        if (mHttpClient == null) {
            return inputStream;
        }
        String sourceType = "local";
        String logMessage = "";
        if (!TextUtils.isEmpty(url)) {
            Request.Builder builder = new Request.Builder().url(url);
            addHeader(builder, mHeaderMap);
            Request request = builder.build();
            Response response;
            try {
                response = mHttpClient.newCall(request).execute();
                int code = response.code();
                // Treats any code other than 200 as failure.
                boolean isSuccess = code == 200;
                Response cacheResponse = response.cacheResponse();
                // cacheResponse is non-null when the cache took part. A 200 with a cache response
                // is logged as a cache hit; anything else is logged as a network fetch and sets
                // sourceType to network for the report.
                boolean fromCache = cacheResponse != null && isSuccess;
                if (fromCache) {
                    LogProxy.instance().i(CacheHelper.class.getSimpleName(),
                                    String.format("from cache: %s, code: %s", url, code));
                } else {
                    sourceType = "network";
                    LogProxy.instance().i(CacheHelper.class.getSimpleName(), String.format("from server: %s, code: %s", url, code));
                }
                // Closes the body of a failed response here to release it. A successful body stays
                // open because it becomes the returned stream.
                if (isSuccess && response.body() != null) {
                    inputStream = response.body().byteStream();
                } else if (response.body() != null) {
                    response.body().close();
                }
                logMessage = "response code: " + code;
            } catch (Exception e) {
                logMessage = e.getMessage();
            }
            sendLog(url, fileName, sourceType, logMessage);
        }

        return inputStream;
    }

    /**
     * Looks up a previously downloaded archive entry by host and fileName. Returns null when no
     * path is found or when an exception occurs, and always reports the source as local.
     */
    public InputStream requestInputStream(Context context, String url, String host, String fileName) {
        String logMessage = "";
        InputStream inputStream = null;
        try {
            String path = WebViewLocalResourceUtil.getRemoteDownloadResourceFileName(host, fileName);
            if (!TextUtils.isEmpty(path)) {
                LogProxy.instance().i(CacheHelper.class.getSimpleName(), String.format("from downloadCache: %s", fileName));
                inputStream = ZipFileUtil.getInputStream(path);
            }
            logMessage = "";
        } catch (Exception e) {
            logMessage = e.getMessage();
        }
        sendLog(url, fileName, "local", logMessage);

        return inputStream;
    }

    /**
     * 埋点日志
     *
     * @param url
     * @param fileName
     * @param sourceType
     * @param logMessage
     */
    private void sendLog(String url, String fileName, String sourceType, String logMessage) {
        // Reports only when WebViewLocalResourceUtil.getEnableLog() returns true.
        if (WebViewLocalResourceUtil.getEnableLog()) {
            WebViewLogReportHelper.sendLog(url, fileName, sourceType, logMessage);
        }
    }
}
