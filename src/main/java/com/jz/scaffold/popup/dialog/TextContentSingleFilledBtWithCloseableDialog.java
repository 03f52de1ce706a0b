/*
 * Adds nothing to TextContentSingleFilledBtWctDialog; only its Builder differs. The Builder
 * re-declares each setter to return this Builder type, so a chain keeps the narrower dialog bound
 * D. The content text, its binding and applyUiAttrs are inherited unchanged.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.scaffold.databinding.ScaffoldContentTextBinding;

/** Same dialog as {@link TextContentSingleFilledBtWctDialog}, kept under this name for its callers. */
public class TextContentSingleFilledBtWithCloseableDialog extends TextContentSingleFilledBtWctDialog {
    public TextContentSingleFilledBtWithCloseableDialog(Context context) {
        super(context);
    }

    /**
     * D is bound to this subclass, so the dialog factory must supply this class or one of its
     * subclasses.
     */
    public static class Builder<D extends TextContentSingleFilledBtWithCloseableDialog> extends TextContentSingleFilledBtWctDialog.Builder<D> {
        public Builder(Supplier<D> dialogFactory) {
            super(dialogFactory);
        }

        /**
         * Has the same effect as the parent setter, which writes mContentText; only the returned
         * type changes.
         */
        @Override
        public Builder<D> setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public Builder<D> setBottomBtText(CharSequence text) {
            super.setBottomBtText(text);
            return this;
        }

        @Override
        public Builder<D> setTitleText(CharSequence text) {
            super.setTitleText(text);
            return this;
        }

        /**
         * Because every step returns this Builder, a chain such as
         * setTitleText(...).hideCloseBtn().setContentText(...) compiles with D kept.
         */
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
