/*
 * Adds a text block to the closeable-title dialog that has two unfilled bottom buttons. The
 * constructor inflates the text layout into the title binding's flContent container. The Builder
 * stores the text in the dialog's mContentText, and applyUiAttrs copies it to tvContent after the
 * parent has applied its own attributes. Each Builder override only narrows the return type to
 * this Builder, so setContentText can still be called anywhere in a chain.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.scaffold.databinding.ScaffoldContentTextBinding;

/** Closeable-title dialog with a text content above its bottom buttons. */
public class TextContentDoubleUnfilledBtWctDialog extends DoubleUnfilledBtWithCloseableTitleDialog {
    /**
     * Read only by applyUiAttrs, so a new value reaches the view only when applyUiAttrs runs
     * again.
     */
    protected CharSequence mContentText;
    protected ScaffoldContentTextBinding mContentTextBinding;

    public TextContentDoubleUnfilledBtWctDialog(Context context) {
        super(context);
        // Needs mCloseableTitleBinding to be set by the time super(context) returns, because the
        // content view is placed inside its flContent container.
        mContentTextBinding = ScaffoldContentTextBinding.inflate(LayoutInflater.from(context), mCloseableTitleBinding.flContent);
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        setTextToView(mContentTextBinding.tvContent, mContentText);
    }

    public ScaffoldContentTextBinding getContentTextBinding() {
        return mContentTextBinding;
    }

    public static class Builder<D extends TextContentDoubleUnfilledBtWctDialog> extends DoubleUnfilledBtWithCloseableTitleDialog.Builder<D> {
        public Builder(Supplier<D> dialogFactory) {
            super(dialogFactory);
        }

        /**
         * Writes straight into the dialog the Builder wraps; applyUiAttrs reads whatever value was
         * set last.
         */
        public Builder<D> setContentText(CharSequence text) {
            mDialog.mContentText = text;
            return this;
        }

        @Override
        public Builder<D> setBottomStartBtText(CharSequence text) {
            super.setBottomStartBtText(text);
            return this;
        }

        @Override
        public Builder<D> setBottomEndBtText(CharSequence text) {
            super.setBottomEndBtText(text);
            return this;
        }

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

        /**
         * Sets mHideCloseBtn to the given value, so a later call with false clears an earlier
         * true.
         */
        public Builder<D> hideCloseBtn(boolean hide) {
            mDialog.mHideCloseBtn = hide;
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
