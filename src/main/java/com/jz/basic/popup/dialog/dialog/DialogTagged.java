/*
 * Base AppCompat dialog that shares the bottom-sheet variant's lifecycle: attributes are applied
 * once, and clicks go to an optional listener, otherwise the dialog dismisses.
 */
package com.jz.basic.popup.dialog.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;

/**
 * 对话框基类：Builder 设置完属性后 build() 时调用一次 {@link #applyUiAttrs()}(未经 build 的在首次 show 时调用)。
 * 视图点击经 {@link #dispatchViewClickingToDefaultListener(View)} 交给 Builder 设置的监听，未设置监听时关闭对话框。
 */
public class DialogTagged extends AppCompatDialog implements TaggedPopup {
    protected OnClickListenerForPopup mOnDialogViewClickListener;
    private boolean mUiAttrsApplied;

    public DialogTagged(Context context) {
        super(context);
    }

    public DialogTagged(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 把 Builder 设置的属性应用到视图上
     */
    protected void applyUiAttrs() {
    }

    final void applyUiAttrsOnce() {
        if (!mUiAttrsApplied) {
            // The flag is set before the hook runs, so a show invoked from within applyUiAttrs
            // doesn't apply the attributes again.
            mUiAttrsApplied = true;
            applyUiAttrs();
        }
    }

    @Override
    public void show() {
        applyUiAttrsOnce();
        // Runs before super.show, so attributes set on a dialog that was never built still reach
        // it on its first showing.
        super.show();
    }

    public void dispatchViewClickingToDefaultListener(View view) {
        if (mOnDialogViewClickListener != null) {
            // The listener decides whether to dismiss; the dialog stays open unless the listener
            // closes it.
            mOnDialogViewClickListener.onViewClick(this, view);
        } else {
            dismissPopup();
        }
    }

    /**
     * 文字为空时隐藏 TextView
     */
    protected void setTextToView(TextView view, CharSequence text) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismissPopup() {
        // Does nothing when the dialog is already hidden, so listeners may call it
        // unconditionally.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The generic D lets subclass builders return their own dialog type from build.
     */
    public static class Builder<D extends DialogTagged> {
        protected final D mDialog;

        public Builder(Supplier<D> dialogFactory) {
            // The supplier is invoked once; the Builder holds that single instance, so calling
            // build twice returns the same dialog.
            mDialog = dialogFactory.get();
        }

        public Builder<D> setOnDialogViewClickListener(OnClickListenerForPopup listener) {
            mDialog.mOnDialogViewClickListener = listener;
            return this;
        }

        public Builder<D> setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder<D> setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public D build() {
            // Applying the attributes here lets the caller adjust the returned dialog before show,
            // which then finds the flag set and skips them.
            mDialog.applyUiAttrsOnce();
            return mDialog;
        }
    }
}
