/*
 * Counts running requests for one activity and keeps a single LoadingDialog up while the count is
 * above zero. Count changes run on the main thread, so the count needs no lock. The dialog appears
 * when the count steps from 0 to 1 and goes when it steps from 1 to 0. With two requests, the
 * first shows it and only the last to finish closes it.
 */
package com.jz.scaffold.keel.processor;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jz.basic.keel.processor.LoadingCountProcessor;
import com.jz.scaffold.popup.dialog.LoadingDialog;

/**
 * Shows a {@link LoadingDialog} on the activity while at least one request is running. With a
 * lifecycle owner, the dialog is closed when the owner is destroyed.
 */
public class ActivityLoadingCountProcessor implements LoadingCountProcessor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private int mCount;
    private LoadingDialog mDialog;

    public ActivityLoadingCountProcessor(Activity activity, LifecycleOwner owner) {
        mActivity = activity;
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Reset so requests still finishing after destroy only reach the guard in
                    // decreaseLoadingCount.
                    mCount = 0;
                    dismiss();
                }
            });
        }
    }

    @Override
    public void increaseLoadingCount() {
        runOnMain(() -> {
            mCount++;
            if (mCount == 1) show();
        });
    }

    @Override
    public void decreaseLoadingCount() {
        runOnMain(() -> {
            // Keeps the count from going negative, which would stop the next increase from
            // reaching 1 and showing the dialog.
            if (mCount <= 0) return;
            mCount--;
            if (mCount == 0) dismiss();
        });
    }

    private void show() {
        // The count still rises when showing is skipped, so later decreases stay balanced.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (mDialog == null) mDialog = new LoadingDialog(mActivity);
        if (!mDialog.isShowing()) mDialog.show();
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // window already gone with the activity
            }
        }
    }

    private static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
