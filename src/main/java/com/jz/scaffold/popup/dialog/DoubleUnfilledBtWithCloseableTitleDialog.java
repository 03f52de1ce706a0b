/*
 * Adds two bottom buttons. Once super has set up the closeable-title root, the constructor
 * inflates the button binding straight into it. The Builder stores the button texts, and
 * applyUiAttrs applies them after the title attributes. Both buttons report to the same click
 * dispatch.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.scaffold.databinding.ScaffoldContentDoubleUnfilledBtBinding;

/** Closeable-title dialog with buttons at the bottom, appended below the content. */
public class DoubleUnfilledBtWithCloseableTitleDialog extends CloseableTitleCenterDialog {
    protected CharSequence mBottomStartBtText;
    protected CharSequence mBottomEndBtText;
    protected ScaffoldContentDoubleUnfilledBtBinding mDoubleUnfilledBtBinding;

    public DoubleUnfilledBtWithCloseableTitleDialog(Context context) {
        super(context);
        // The two-argument inflate attaches the buttons to the given root, so they end up after
        // the views that root already holds.
        mDoubleUnfilledBtBinding = ScaffoldContentDoubleUnfilledBtBinding.inflate(LayoutInflater.from(context), mCloseableTitleBinding.getRoot());
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        // Empty text hides a button, so giving text for only one of them leaves a single button.
        setTextToView(mDoubleUnfilledBtBinding.btBottomStart, mBottomStartBtText);
        // Both buttons share the dispatch: a listener tells them apart by the view, and with no
        // listener either one dismisses the dialog.
        mDoubleUnfilledBtBinding.btBottomStart.setOnClickListener(this::dispatchViewClickingToDefaultListener);
        setTextToView(mDoubleUnfilledBtBinding.btBottomEnd, mBottomEndBtText);
        mDoubleUnfilledBtBinding.btBottomEnd.setOnClickListener(this::dispatchViewClickingToDefaultListener);
    }

    public ScaffoldContentDoubleUnfilledBtBinding getDoubleUnfilledBtBinding() {
        return mDoubleUnfilledBtBinding;
    }

    public static class Builder<D extends DoubleUnfilledBtWithCloseableTitleDialog> extends CloseableTitleCenterDialog.Builder<D> {
        public Builder(Supplier<D> dialogFactory) {
            super(dialogFactory);
        }

        public Builder<D> setBottomStartBtText(CharSequence text) {
            mDialog.mBottomStartBtText = text;
            return this;
        }

        public Builder<D> setBottomEndBtText(CharSequence text) {
            mDialog.mBottomEndBtText = text;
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
