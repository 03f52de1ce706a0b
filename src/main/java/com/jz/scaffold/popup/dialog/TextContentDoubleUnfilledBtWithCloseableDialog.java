/*
 * Adds nothing to TextContentDoubleUnfilledBtWctDialog; only its Builder differs. The Builder
 * re-declares each setter to return this Builder type, so a chain keeps the narrower dialog bound
 * D. The inherited content text, binding and applyUiAttrs work unchanged.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.util.Supplier;

import com.jz.basic.popup.OnClickListenerForPopup;
import com.jz.scaffold.databinding.ScaffoldContentTextBinding;

/** Same dialog as {@link TextContentDoubleUnfilledBtWctDialog}, kept under this name for its callers. */
public class TextContentDoubleUnfilledBtWithCloseableDialog extends TextContentDoubleUnfilledBtWctDialog {
    public TextContentDoubleUnfilledBtWithCloseableDialog(Context context) {
        super(context);
    }

    /**
     * D is bound to this subclass, so the dialog factory must supply this class or one of its
     * subclasses.
     */
    public static class Builder<D extends TextContentDoubleUnfilledBtWithCloseableDialog> extends TextContentDoubleUnfilledBtWctDialog.Builder<D> {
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

        /**
         * Only the no-argument form is re-declared here; the inherited hideCloseBtn(boolean) still
         * returns the parent Builder type rather than this one.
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
