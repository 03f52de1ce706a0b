/*
 * Base of the center dialogs. The Builder gets its dialog from a Supplier when it is constructed
 * and writes settings straight into it. build() then runs applyUiAttrs, which each subclass
 * extends by calling super first and then filling its own views. When the dialog is first created,
 * onCreate sizes the window. Clicks from every button end up in
 * dispatchViewClickingToDefaultListener.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;
import com.jz.scaffold.R;

/**
 * Dialog in the middle of the screen. A {@link Builder} stores attributes on the dialog it holds;
 * {@link Builder#build()} applies them through {@link #applyUiAttrs()}. View clicks go through
 * {@link #dispatchViewClickingToDefaultListener(View)} to the listener set on the Builder, or close
 * the dialog when there is none.
 */
public class CenterDialog extends AppCompatDialog implements TaggedPopup {
    /**
     * While null, clicks dismiss the dialog.
     */
    protected OnClickListenerForPopup mOnClickListenerForPopup;

    public CenterDialog(Context context) {
        this(context, R.style.ScaffoldDialogCenter);
    }

    public CenterDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog's onCreate runs on the first show or create, so the size is set once the window
        // exists.
        adjustWindowSize();
    }

    /** Centers the window at 80% of the screen width; subclasses may size it otherwise. */
    protected void adjustWindowSize() {
        Window win = getWindow();
        if (win == null) return;
        WindowManager.LayoutParams lp = win.getAttributes();
        // For example, a screen 1080px wide gives a window 864px wide.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
    }

    /** Applies the attributes the Builder stored; runs on build. */
    protected void applyUiAttrs() {
    }

    public void dispatchViewClickingToDefaultListener(View view) {
        if (mOnClickListenerForPopup != null) {
            // The listener receives the dialog and the clicked view and tells buttons apart by the
            // view; if the dialog should close, the listener has to dismiss it.
            mOnClickListenerForPopup.onViewClick(this, view);
        } else {
            dismissPopup();
        }
    }

    /** Sets the text and hides the view when the text is empty. */
    protected void setTextToView(TextView view, CharSequence text) {
        // A null view is ignored.
        if (view == null) return;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismissPopup() {
        // Does nothing on a dialog that is not showing.
        if (isShowing()) {
            dismiss();
        }
    }

    public static class Builder<D extends CenterDialog> {
        protected final D mDialog;

        public Builder(Supplier<D> dialogFactory) {
            // The dialog exists from here on; setters change it at once, and only the UI
            // attributes wait for build.
            mDialog = dialogFactory.get();
        }

        /** The dialog being built, before its attributes are applied. */
        public D embryo() {
            return mDialog;
        }

        public Builder<D> setOnDialogViewClickListener(OnClickListenerForPopup listener) {
            mDialog.mOnClickListenerForPopup = listener;
            return this;
        }

        public Builder<D> setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder<D> setCancelableOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Each call applies the stored attributes again to the same dialog.
         */
        public D build() {
            mDialog.applyUiAttrs();
            return mDialog;
        }
    }
}
