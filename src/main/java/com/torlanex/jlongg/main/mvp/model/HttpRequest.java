/*
 * Wraps the callback-based CommonHttpRequest.commonRequest in Observable.create, so each
 * subscription starts its own request using the application instance. Success emits exactly one
 * list and then completes. Failure ends the stream with an error. Callers always receive a List,
 * whatever the isArray flag.
 */
package com.torlanex.jlongg.main.mvp.model;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jlongg.main.application.UclientApplication;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

/**
 * The legacy form request ({@link CommonHttpRequest}) as an Observable: the answer's data parsed
 * as a list of {@code clazz} (isArray) or as one object (handed on as a one-item list).
 */
public class HttpRequest {

    @SuppressWarnings("unchecked")
    public static <T> Observable<List<T>> commonRequest(String url, Class<T> clazz, boolean isArray, RequestParams params) {
        return Observable.create(emitter -> CommonHttpRequest.commonRequest(UclientApplication.getInstance(), url, clazz, isArray, params, false,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object object) {
                        // With isArray true, the parsed object is cast to the list directly.
                        // Otherwise a single object becomes a one-item list and null becomes an
                        // empty list, so a missing answer still emits once.
                        List<T> list = isArray ? (List<T>) object
                                : object == null ? Collections.emptyList() : Collections.singletonList((T) object);
                        emitter.onNext(list);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                        // tryOnError does not route the error to the global handler when the
                        // subscriber has already disposed. A null exception is replaced by a new
                        // HttpException carrying errormsg.
                        emitter.tryOnError(exception != null ? exception : new HttpException(errormsg));
                    }
                }));
    }
}
