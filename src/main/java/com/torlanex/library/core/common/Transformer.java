/*
 * Builds one reusable transformer that rejects failed BaseResponse items and sets threading for
 * any observable of API results.
 */
package com.torlanex.library.core.common;

import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.exception.ParamException;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx transformers shared by the API calls.
 */
public final class Transformer {

    private Transformer() {
    }

    /**
     * Subscribes on io and delivers on the main thread. A BaseResponse whose code is not 0 is
     * turned into a ParamException error carrying the server's code and message.
     */
    public static <T> ObservableTransformer<T, T> schedulersMain() {
        // The check sits upstream of observeOn, so it runs on the io thread while items and errors
        // both arrive on the main thread.
        return upstream -> upstream
                .map(item -> {
                    // Throwing inside map ends the stream with onError, so a failed response never
                    // reaches onNext; items that are not BaseResponse pass through untouched.
                    if (item instanceof BaseResponse && !((BaseResponse<?>) item).isSuccess()) {
                        BaseResponse<?> response = (BaseResponse<?>) item;
                        throw new ParamException(response.getCode(), response.getMsg());
                    }
                    return item;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
