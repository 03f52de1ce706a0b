/*
 * Observer for Rx streams of BaseResponse that routes each response to onSuccess or onFailure and
 * toggles loading around the request. The mode is fixed at construction. With a BaseViewModel,
 * loading and toasts go through the view model. With an Activity, a LoadingView (the one given, or
 * a lazily made CustomProgress) is shown and toasts use CommonMethod. onSubscribe shows loading,
 * and success, failure and completion all hide it.
 */
package com.torlanex.library.core.observer;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torlanex.library.base.dialog.CustomProgress;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.library.core.interfaces.LoadingView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an API response. A response with code 0 goes to onSuccess; a failing code (as a
 * ParamException) or any other error goes to onFailure. Optionally shows loading while the request
 * runs and the server's message of a ParamException as a toast.
 */
public abstract class DataObserver<T> implements Observer<BaseResponse<T>> {

    private final BaseViewModel viewModel;
    private final Activity activity;
    private final boolean showLoading;
    private final boolean showErrorToast;
    /**
     * Not final because activity mode creates a CustomProgress into it on the first show when none
     * was passed.
     */
    private LoadingView loadingView;

    public DataObserver(BaseViewModel viewModel) {
        this(viewModel, false, true);
    }

    public DataObserver(BaseViewModel viewModel, boolean showLoading) {
        this(viewModel, showLoading, true);
    }

    /**
     * In the shorter constructors toasts default to on and loading to off.
     */
    public DataObserver(BaseViewModel viewModel, boolean showLoading, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.activity = null;
        this.showLoading = showLoading;
        this.showErrorToast = showErrorToast;
    }

    /**
     * Shows loadingView, or a CustomProgress on activity when it is null.
     */
    public DataObserver(Activity activity, boolean showLoading, LoadingView loadingView) {
        this.viewModel = null;
        this.activity = activity;
        this.showLoading = showLoading;
        this.showErrorToast = true;
        this.loadingView = loadingView;
    }

    protected abstract void onSuccess(BaseResponse<T> response);

    protected abstract void onFailure(Throwable throwable);

    @Override
    public void onSubscribe(Disposable d) {
        setLoading(true);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // A null response is not treated as failure and reaches onSuccess as null; a failed one is
        // rerouted through onError so it gets the same hide and toast as a stream error.
        if (response != null && !response.isSuccess()) {
            onError(new ParamException(response.getCode(), response.getMsg()));
            return;
        }
        setLoading(false);
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        // Loading hides for every error type; only a ParamException with a non-empty message is
        // toasted, through the view model first, otherwise through the activity.
        setLoading(false);
        if (showErrorToast && e instanceof ParamException) {
            String msg = ((ParamException) e).getErrorMessage();
            if (!TextUtils.isEmpty(msg)) {
                if (viewModel != null) {
                    viewModel.showToastUI(msg);
                } else if (activity != null) {
                    CommonMethod.makeNoticeShort(activity, msg, false);
                }
            }
        }
        onFailure(e);
    }

    @Override
    public void onComplete() {
        // For a single successful response onNext has already hidden loading, so this hides a
        // second time.
        setLoading(false);
    }

    private void setLoading(boolean show) {
        if (!showLoading) {
            return;
        }
        if (viewModel != null) {
            viewModel.showLoadingUI(show);
            return;
        }
        if (activity == null) {
            return;
        }
        Runnable action = () -> {
            if (loadingView == null) {
                // No indicator is created just to hide it, and none is created for a finishing
                // activity.
                if (!show || activity.isFinishing()) {
                    return;
                }
                loadingView = new CustomProgress(activity);
            }
            if (show) {
                loadingView.showLoading();
            } else {
                loadingView.hideLoading();
            }
        };
        // LoadingView calls are made on the main thread: run at once there, otherwise posted to
        // the main Looper, so from a background thread they happen later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
