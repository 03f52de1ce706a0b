/*
 * Adds a title row with a close button to CenterDialog. The constructor inflates the binding and
 * sets its root as the content view, so subclasses can inflate into that root once super returns.
 * The Builder stores the title text and two hide flags. applyUiAttrs turns them into view state
 * after the base attributes.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.scaffold.databinding.ScaffoldContentCloseableTitleBinding;

/**
 * Center dialog with a title and a close button on top. Content goes into the content frame below
 * the title; buttons are appended after it.
 */
public class CloseableTitleCenterDialog extends CenterDialog {
    protected CharSequence mTitleText;
    protected boolean mHideCloseBtn;
    protected boolean mHideTitleTextView;
    /**
     * Final and set in the constructor, so subclass constructors can use it after super.
     */
    protected final ScaffoldContentCloseableTitleBinding mCloseableTitleBinding;

    public CloseableTitleCenterDialog(Context context) {
        this(context, com.jz.scaffold.R.style.ScaffoldDialogCenter);
    }

    public CloseableTitleCenterDialog(Context context, int themeResId) {
        super(context, themeResId);
        mCloseableTitleBinding = ScaffoldContentCloseableTitleBinding.inflate(LayoutInflater.from(context));
        setContentView(mCloseableTitleBinding.getRoot());
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        setTextToView(mCloseableTitleBinding.tvTitle, mTitleText);
        // Must come after setTextToView, which would show the title again for non-empty text.
        if (mHideTitleTextView) mCloseableTitleBinding.tvTitle.setVisibility(View.GONE);
        // The flags are only ever set to true, so the close button shows unless hideCloseBtn was
        // called.
        mCloseableTitleBinding.ibClose.setVisibility(mHideCloseBtn ? View.GONE : View.VISIBLE);
        // Without a listener, the close button dismisses the dialog.
        mCloseableTitleBinding.ibClose.setOnClickListener(this::dispatchViewClickingToDefaultListener);
    }

    public ScaffoldContentCloseableTitleBinding getCloseableTitleBinding() {
        return mCloseableTitleBinding;
    }

    public static class Builder<D extends CloseableTitleCenterDialog> extends CenterDialog.Builder<D> {
        public Builder(Supplier<D> dialogFactory) {
            super(dialogFactory);
        }

        public Builder<D> setTitleText(CharSequence text) {
            mDialog.mTitleText = text;
            return this;
        }

        public Builder<D> hideCloseBtn() {
            mDialog.mHideCloseBtn = true;
            return this;
        }

        public Builder<D> hideTitleTextView() {
            mDialog.mHideTitleTextView = true;
            return this;
        }

        /**
         * These overrides only narrow the return type, so chained calls stay on this Builder.
         */
        @Override
        public Builder<D> setOnDialogViewClickListener(OnClickListenerForPopup listener) {
            super.setOnDialogViewClickListener(listener);
            return this;
        }

        @Override
        public Builder<D> setCancelable(boolean cancelable) {
            super.setCancelable(cancelable);
            return this;
        }

        @Override
        public Builder<D> setCancelableOnTouchOutside(boolean cancel) {
            super.setCancelableOnTouchOutside(cancel);
            return this;
        }
    }
}
