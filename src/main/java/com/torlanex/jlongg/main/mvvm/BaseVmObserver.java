/*
 * Base class for observers that pair with addRxBindingSubscribe(…, true). Whichever terminal event
 * arrives clears the view model's loading flag, so subclasses only supply onNext and onFailure.
 */
package com.torlanex.jlongg.main.mvvm;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a view model request: ends the view model's loading state when the request ends
 * and hands errors to {@link #onFailure}.
 */
public abstract class BaseVmObserver<T> extends DisposableObserver<T> {

    private final BaseViewModel viewModel;

    public BaseVmObserver(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public abstract void onFailure(Throwable e);

    @Override
    public void onError(Throwable e) {
        viewModel.getLoadingEvent().setValue(false);
        onFailure(e);
    }

    @Override
    public void onComplete() {
        viewModel.getLoadingEvent().setValue(false);
    }
}
