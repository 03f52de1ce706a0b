/*
 * Subclasses name a binding and a view model as type arguments, and onCreate builds both from
 * them. It then wires a BaseViewModel's loading and toast LiveData to a lazily created
 * CustomProgress and to short toasts, and calls the three abstract hooks. Helpers cover local
 * broadcast registration, the status bar, click wiring and the soft keyboard. onDestroy closes the
 * dialog and unregisters the receiver before the activity goes away.
 */
package com.torlanex.library.core.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.torlanex.library.base.dialog.CustomProgress;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.core.common.ClassKit;

/**
 * Activity base: inflates the ViewBinding VB and creates the ViewModel VM named by the subclass's
 * type arguments, then runs preActive, subscribeObserver and dataObserve in that order. Loading and
 * toast requests of a BaseViewModel are shown here.
 */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity
        implements View.OnClickListener {

    protected VB mViewBinding;
    protected VM mViewModel;
    /**
     * Receiver registered through registerLocal, unregistered by unRegisterReceiver.
     */
    protected BroadcastReceiver receiver;

    /**
     * Kept so that hooks running later can restore state from it.
     */
    private Bundle saveInstanceState;
    /**
     * Created on the first loading request and reused for every later one.
     */
    private CustomProgress loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.saveInstanceState = savedInstanceState;
        mViewBinding = (VB) ClassKit.getViewBindingIfMultiLayer(this);
        // Without a binding there is no content view, so the activity finishes and none of the
        // hooks run.
        if (mViewBinding == null) {
            finish();
            return;
        }
        setContentView(mViewBinding.getRoot());
        // A view model that is null or not a BaseViewModel gets no loading or toast wiring.
        mViewModel = (VM) ClassKit.getViewModelIfMultiLayer(this);
        if (mViewModel instanceof BaseViewModel) {
            BaseViewModel vm = (BaseViewModel) mViewModel;
            // These observers are bound to this activity's lifecycle, so they deliver only while
            // it is started and are removed on destroy.
            vm.getLoadingLiveData().observe(this, show -> {
                // Boolean.TRUE.equals treats a null value as a request to hide.
                if (Boolean.TRUE.equals(show)) {
                    showLoadingDialog();
                } else {
                    closeLoadingDialog();
                }
            });
            vm.getToastLiveData().observe(this, msg -> {
                // Empty messages are dropped.
                if (!TextUtils.isEmpty(msg)) {
                    CommonMethod.makeNoticeShort(this, msg, false);
                }
            });
        }
        // The hooks run in this order so that the first data loads start only after the views and
        // the observers are in place.
        preActive();
        subscribeObserver();
        dataObserve();
    }

    /**
     * Runs after the binding and view model exist: window setup and views.
     */
    protected abstract void preActive();

    /**
     * Observes the view model's LiveData.
     */
    protected abstract void subscribeObserver();

    /**
     * Starts the first data loads.
     */
    protected abstract void dataObserve();

    /**
     * The state bundle passed to onCreate; null on a fresh start.
     */
    protected Bundle getSaveInstanceState() {
        return saveInstanceState;
    }

    protected void registerLocal(BroadcastReceiver receiver, IntentFilter filter) {
        // Only the most recent receiver is remembered, and unRegisterReceiver removes that one.
        this.receiver = receiver;
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    protected void unRegisterReceiver() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            // Clearing the field makes a second call, such as the one in onDestroy, do nothing.
            receiver = null;
        }
    }

    /**
     * White status bar with dark icons.
     */
    protected void setStatusBarColor() {
        getWindow().setStatusBarColor(Color.WHITE);
        // Dark status bar icons need API 23, so below that only the colour changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            // The flag is ORed in to keep any other system UI flags already set.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Makes this activity the click listener of every view.
     */
    protected void setOnClick(View... views) {
        for (View v : views) {
            if (v != null) {
                // Null views are skipped; clicks arrive in onClick, which subclasses override.
                v.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected void hideSoftKeyboard() {
        // The window token comes from the focused view, so with nothing focused the keyboard is
        // left alone.
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void showLoadingDialog() {
        // No dialog is shown for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new CustomProgress(this);
        }
        loadingDialog.showLoading();
    }

    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        closeLoadingDialog();
        unRegisterReceiver();
        super.onDestroy();
    }
}
