/*
 * Layout, theme and both cancel flags are fixed in the constructor, so code must call dismiss to
 * close it.
 */
package com.jz.scaffold.popup.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import com.jz.scaffold.R;

/** Non-cancelable spinner shown while requests run. */
public class LoadingDialog extends AppCompatDialog {
    public LoadingDialog(Context context) {
        super(context, R.style.ScaffoldDialogLoading);
        setContentView(R.layout.scaffold_dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
