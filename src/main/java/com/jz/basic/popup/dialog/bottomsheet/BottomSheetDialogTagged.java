/*
 * Bottom-sheet base dialog that applies subclass UI attributes once, either in Builder.build or on
 * the first show, and routes view clicks to an optional listener; without a listener a click
 * dismisses the sheet. When fixedHeight returns a value, every onStart resizes the sheet container
 * and expands the behavior to that height.
 */
package com.jz.basic.popup.dialog.bottomsheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.basic.popup.TaggedPopup;

/**
 * 底部弹窗基类，用法同 {@link com.jz.basic.popup.dialog.dialog.DialogTagged}。
 * {@link #fixedHeight(Context)} 返回非空时弹窗固定为该高度并完全展开。
 */
public class BottomSheetDialogTagged extends BottomSheetDialog implements TaggedPopup {
    protected OnClickListenerForPopup mOnDialogViewClickListener;
    /**
     * Never reset, so showing the same dialog again after dismissal doesn't reapply the
     * attributes.
     */
    private boolean mUiAttrsApplied;

    public BottomSheetDialogTagged(@NonNull Context context) {
        super(context);
    }

    public BottomSheetDialogTagged(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected void applyUiAttrs() {
    }

    /**
     * @return 弹窗固定高度(px)，null 表示按内容高度
     */
    @Nullable
    protected Integer fixedHeight(@NonNull Context context) {
        return null;
    }

    final void applyUiAttrsOnce() {
        if (!mUiAttrsApplied) {
            // The flag is set before the hook runs, so a show called from inside applyUiAttrs
            // can't apply the attributes again.
            mUiAttrsApplied = true;
            applyUiAttrs();
        }
    }

    @Override
    public void show() {
        // Runs before super.show so the attributes are in place when the window first appears,
        // even when build was never called.
        applyUiAttrsOnce();
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Integer height = fixedHeight(getContext());
        if (height == null) return;
        // The container id belongs to the Material library; when it is absent, only the behavior
        // is adjusted.
        FrameLayout sheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams lp = sheet.getLayoutParams();
            lp.height = height;
            sheet.setLayoutParams(lp);
        }
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        // A peek height equal to the fixed height, plus STATE_EXPANDED, makes the collapsed and
        // expanded sizes coincide; for example, fixedHeight 600 gives a sheet that is 600 px in
        // either state.
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Subclasses call this from their click handlers; with no listener, any click closes the
     * sheet.
     */
    public void dispatchViewClickingToDefaultListener(View view) {
        if (mOnDialogViewClickListener != null) {
            mOnDialogViewClickListener.onViewClick(this, view);
        } else {
            dismissPopup();
        }
    }

    protected void setTextToView(TextView view, CharSequence text) {
        if (view == null) return;
        view.setText(text);
        // Empty or null text hides the view as GONE so it takes no layout space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    public static class Builder<D extends BottomSheetDialogTagged> {
        protected final D mDialog;

        public Builder(Supplier<D> dialogFactory) {
            // The supplier is invoked once, so each Builder configures exactly one dialog and
            // build returns that same dialog every time.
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
            mDialog.applyUiAttrsOnce();
            return mDialog;
        }
    }
}
