/*
 * Builds the binding through ClassKit and sets it as the content view, finishing at once if none
 * can be made. It then looks up the view model and, if there is one, observes its loading event
 * with a lazily created progress dialog and its toast text. After that it runs the five subclass
 * hooks in a fixed order. setStatusBarColor is a helper that subclasses call themselves.
 */
package com.torlanex.jlongg.main.mvvm;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.torlanex.library.base.dialog.CustomProgress;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.core.common.ClassKit;

/**
 * App-module screen base with a ViewBinding and a {@link BaseViewModel}, both taken from the
 * subclass's type arguments. Shows the view model's loading state and toasts, then runs the
 * hooks: initChildViewBind, initView, initData, subscribeObserver, setViewOnClick.
 */
public abstract class BaseActivityOfViewModelNew<VB extends ViewBinding, VM extends BaseViewModel> extends AppCompatActivity
        implements View.OnClickListener {

    protected VB mViewBinding;
    protected VM mViewModel;
    private CustomProgress loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = (VB) ClassKit.getViewBindingIfMultiLayer(this);
        // When no binding can be made, the screen finishes and none of the hooks run, so hooks can
        // rely on mViewBinding being non-null.
        if (mViewBinding == null) {
            finish();
            return;
        }
        setContentView(mViewBinding.getRoot());
        mViewModel = (VM) ClassKit.getViewModelIfMultiLayer(this);
        // The view model may be null. In that case no loading or toast observers are added, yet
        // the hooks still run, so subclasses must not assume mViewModel is set.
        if (mViewModel != null) {
            mViewModel.getLoadingEvent().observe(this, show -> {
                // The dialog is created only on the first true value. A false or null value before
                // then does nothing, and afterwards it hides the existing dialog.
                if (Boolean.TRUE.equals(show)) {
                    if (loadingDialog == null) {
                        loadingDialog = new CustomProgress(this);
                    }
                    loadingDialog.showLoading();
                } else if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                }
            });
            mViewModel.getApiToast().observe(this, msg -> {
                // Null or empty messages are ignored, so clearing the text shows no toast.
                if (!TextUtils.isEmpty(msg)) {
                    CommonMethod.makeNoticeShort(this, msg, false);
                }
            });
        }
        // The hooks run after the observers are registered. Because LiveData delivers to lifecycle
        // observers only once the screen is started, values set during initData still reach them.
        initChildViewBind();
        initView();
        initData();
        subscribeObserver();
        setViewOnClick();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void subscribeObserver();

    protected abstract void setViewOnClick();

    protected abstract void initChildViewBind();

    protected void setStatusBarColor() {
        getWindow().setStatusBarColor(Color.WHITE);
        // The light-status-bar flag exists from API 23 (M). It is added to the current flags
        // rather than replacing them, so icons turn dark against the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
