/*
 * A centred dialog with a closeable title and one filled bottom button: the constructor inflates
 * the button content into the title binding's root, the Builder stores the button text on the
 * dialog, and applyUiAttrs puts that text on the button and sends its clicks to the default click
 * dispatch.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.core.util.Supplier;

import com.jz.scaffold.databinding.ScaffoldContentSingleFilledBtBinding;

public class SingleFilledBtWithCloseableTitleDialog extends CloseableTitleCenterDialog {

    protected CharSequence mBottomBtText;

    protected ScaffoldContentSingleFilledBtBinding mSingleFilledBtBinding;
    public SingleFilledBtWithCloseableTitleDialog(Context context) {
        super(context);
        // This relies on mCloseableTitleBinding being usable once super(context) returns, since
        // its root is the parent that the button content is inflated into.
        mSingleFilledBtBinding = ScaffoldContentSingleFilledBtBinding.inflate(LayoutInflater.from(context),mCloseableTitleBinding.getRoot());
    }

    @Override
    protected void applyUiAttrs() {
        super.applyUiAttrs();
        setTextToView(mSingleFilledBtBinding.btBottom,mBottomBtText);
        mSingleFilledBtBinding.btBottom.setOnClickListener(v -> dispatchViewClickingToDefaultListener(v));
    }

    public ScaffoldContentSingleFilledBtBinding getSingleFilledBtBinding() {
        return mSingleFilledBtBinding;
    }

    public static class Builder<D extends SingleFilledBtWithCloseableTitleDialog> extends CloseableTitleCenterDialog.Builder<D>{
        public Builder(Supplier<D> dialogFactory) {
            super(dialogFactory);
        }


        public Builder<D> setBottomBtText(CharSequence text){
            mDialog.mBottomBtText = text;
            return this;
        }
    }
}
