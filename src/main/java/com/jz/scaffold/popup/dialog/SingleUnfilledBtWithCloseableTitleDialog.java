/*
 * One-button version of the closeable-title dialog. Once super has created the title root, the
 * constructor inflates the button binding into it. The Builder stores the button text, and
 * applyUiAttrs applies it after the title attributes and routes the button to the shared click
 * dispatch.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.scaffold.databinding.ScaffoldContentSingleUnfilledBtBinding;

/** Closeable-title dialog with buttons at the bottom, appended below the content. */
public class SingleUnfilledBtWithCloseableTitleDialog extends CloseableTitleCenterDialog {
    protected CharSequence mBottomBtText;
    protected ScaffoldContentSingleUnfilledBtBinding mSingleUnfilledBtBinding;

    public SingleUnfilledBtWithCloseableTitleDialog(Context context) {
        super(context);
        // Attaches to the root, so the button comes after the views the root already has.
        mSingleUnfilledBtBinding = ScaffoldContentSingleUnfilledBtBinding.inflate(LayoutInflater.from(context), mCloseableTitleBinding.getRoot());
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Empty text hides the button.
        setTextToView(mSingleUnfilledBtBinding.btBottom, mBottomBtText);
        // With no listener set, a tap dismisses the dialog.
        mSingleUnfilledBtBinding.btBottom.setOnClickListener(this::dispatchViewClickingToDefaultListener);
    }

    public ScaffoldContentSingleUnfilledBtBinding getSingleUnfilledBtBinding() {
        return mSingleUnfilledBtBinding;
    }

    public static class Builder<D extends SingleUnfilledBtWithCloseableTitleDialog> extends CloseableTitleCenterDialog.Builder<D> {
        public Builder(Supplier<D> dialogFactory) {
            super(dialogFactory);
        }

        public Builder<D> setBottomBtText(CharSequence text) {
            mDialog.mBottomBtText = text;
            return this;
        }

        /**
         * These overrides only narrow the return type for chaining.
         */
        @Override
        public Builder<D> setTitleText(CharSequence text) {
            super.setTitleText(text);
            return this;
        }

        @Override
        public Builder<D> hideCloseBtn() {
            super.hideCloseBtn();
            return this;
        }

        @Override
        public Builder<D> hideTitleTextView() {
            super.hideTitleTextView();
            return this;
        }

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
