// Stand-in for the xUtils 3 (org.xutils) entry point, carried out with OkHttp.
// Written from this project's callers: x.Ext.init(app) and x.http().get/post(params, callback);
// the request runs off the main thread, the callback (body text as result) runs on the main thread.
// A base-URL override set through com.jz.basic.network.ApiManager replaces scheme, host and port.
package org.xutils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class x {
    private static Application app;
    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static class Ext {
        public static void init(Application application) {
            if (app == null) {
                app = application;
            }
        }
    }

    public static final class HttpManager {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();

        public <T> void get(RequestParams params, Callback.CommonCallback<T> callback) {
            request(false, params, callback);
        }

        public <T> void post(RequestParams params, Callback.CommonCallback<T> callback) {
            request(true, params, callback);
        }

        @SuppressWarnings("unchecked")
        private <T> void request(boolean post, RequestParams params, Callback.CommonCallback<T> callback) {
            Request request;
            try {
                request = build(post, params);
            } catch (RuntimeException e) {
                deliverError(callback, e);
                return;
            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    deliverError(callback, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    String text;
                    try (ResponseBody body = response.body()) {
                        text = body == null ? "" : body.string();
                    } catch (IOException e) {
                        deliverError(callback, e);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        // A non-2xx answer reaches onError as a plain IOException. xUtils reports
                        // it as its HttpException, which carries the status code and the body.
                        deliverError(callback, new IOException("HTTP " + response.code() + " " + response.message()));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    MAIN.post(() -> {
                        try {
                            // The body text is handed over unchanged through an unchecked cast.
                            // xUtils converts it to the callback's ResultType, such as a String, a
                            // JSONObject, a File or a parsed bean.
                            callback.onSuccess((T) text);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                        callback.onFinished();
                    });
                }
            });
        }

        private static <T> void deliverError(Callback.CommonCallback<T> callback, Throwable e) {
            if (callback == null) {
                return;
            }
            MAIN.post(() -> {
                callback.onError(e, false);
                callback.onFinished();
            });
        }

        private static Request build(boolean post, RequestParams params) {
            // A base-URL override set through ApiManager (the app pointed at a test server) applies here too.
            HttpUrl source = HttpUrl.get(params.getUri());
            String override = com.jz.basic.network.ApiManager.getBaseUrlOverride();
            HttpUrl target = override == null || override.isEmpty() ? null : HttpUrl.parse(override);
            HttpUrl.Builder url = target == null ? source.newBuilder()
                    : source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port());
            for (Map.Entry<String, String> e : params.getQueryStringParams()) {
                url.addQueryParameter(e.getKey(), e.getValue());
            }
            Request.Builder builder = new Request.Builder();
            String contentType = params.getBodyContentType();
            for (Map.Entry<String, String> e : params.getHeaders().entrySet()) {
                if ("Content-Type".equalsIgnoreCase(e.getKey())) {
                    if (contentType == null) contentType = e.getValue();
                    continue;
                }
                builder.header(e.getKey(), e.getValue());
            }
            if (!post) {
                for (Map.Entry<String, String> e : params.getBodyParams()) {
                    url.addQueryParameter(e.getKey(), e.getValue());
                }
                return builder.url(url.build()).get().build();
            }
            RequestBody body;
            if (params.getBodyContent() != null) {
                body = RequestBody.create(params.getBodyContent(),
                        MediaType.parse(contentType != null ? contentType : "application/json;charset=UTF-8"));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.getBodyParams()) {
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                body = form.build();
            }
            return builder.url(url.build()).post(body).build();
        }
    }
}
