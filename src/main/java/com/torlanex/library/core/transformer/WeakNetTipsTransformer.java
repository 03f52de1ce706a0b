/*
 * Adds a user hint for network I/O failures to any observable without changing its items or
 * errors.
 */
package com.torlanex.library.core.transformer;

import com.torlanex.library.core.base.BaseViewModel;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Shows a weak-network hint through the view model when the request fails with an I/O error
 * (timeout, no route, connection refused). The error still reaches the subscriber.
 */
public class WeakNetTipsTransformer<T> implements ObservableTransformer<T, T> {

    private final BaseViewModel viewModel;

    public WeakNetTipsTransformer(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // doOnError only observes, so the same throwable still reaches downstream; only
        // IOException and subclasses such as SocketTimeoutException trigger the hint, and a null
        // view model disables it.
        return upstream.doOnError(e -> {
            if (e instanceof IOException && viewModel != null) {
                viewModel.showToastUI("网络不给力，请检查网络后重试");
            }
        });
    }
}
