// Stand-in for the xUtils 2 (com.lidroid.xutils) HTTP client, carried out with OkHttp.
// Written from this project's callers: send() runs the request off the main thread and reports
// onStart / onSuccess / onFailure on the main thread; the result is the response body as text.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;

    public HttpUtils() {
        this(15000);
    }

    public HttpUtils(int connTimeoutMillis) {
        client = new OkHttpClient.Builder()
                .connectTimeout(connTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeoutMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Progress is never reported, so RequestCallBack.onLoading is never called here, unlike
     * xUtils, which reports upload and download progress through it; send also returns nothing,
     * where xUtils returns an HttpHandler that can cancel the request.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        final Request request;
        try {
            request = buildRequest(method, url, params == null ? new RequestParams() : params);
        } catch (IllegalArgumentException e) {
            if (callBack != null) {
                MAIN.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            }
            return;
        }
        if (callBack != null) {
            MAIN.post(callBack::onStart);
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    MAIN.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (callBack == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>((T) text, code)));
                } else {
                    String msg = response.message();
                    MAIN.post(() -> callBack.onFailure(new HttpException(code, msg), msg));
                }
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.getQueryStringParams()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> e : params.getHeaders().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (method == HttpRequest.HttpMethod.GET) {
            // Body parameters go into the query string on GET.
            for (Map.Entry<String, String> e : params.getBodyParameters()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        RequestBody body;
        if (params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.getBodyParameters()) {
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.getBodyParameters()) {
                multi.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
            for (Map.Entry<String, File> e : params.getFileParams()) {
                File f = e.getValue();
                multi.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(f, MediaType.parse("application/octet-stream")));
            }
            body = multi.build();
        }
        return builder.url(urlBuilder.build()).post(body).build();
    }
}
