/*
 * Wraps a dialog layout that has a message view. LoadingView callers use showLoading and
 * hideLoading, which map to show with no message and to closeDialog. One instance is shown and
 * dismissed repeatedly.
 */
package com.torlanex.library.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jlongg.R;
import com.torlanex.library.core.interfaces.LoadingView;

/**
 * Small modal loading dialog with an optional message.
 */
public class CustomProgress extends Dialog implements LoadingView {

    public CustomProgress(Context context) {
        super(context);
        // The content is set once here, so findViewById in show finds the message view every time.
        setContentView(R.layout.library_custom_progress);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Shows the dialog with the message (hidden when empty). Nothing is shown for a finishing
     * activity.
     */
    public void show(Context context, CharSequence message, boolean cancelable) {
        // Showing is skipped for a finishing activity, since its window is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        TextView text = findViewById(R.id.library_progress_message);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        setCancelable(cancelable);
        // If the dialog is already showing, only the text and the cancelable flag are updated.
        if (!isShowing()) {
            show();
        }
    }

    public void closeDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Passes the dialog's own context, no message and not cancelable, so the message view is
        // hidden.
        show(getContext(), null, false);
    }

    @Override
    public void hideLoading() {
        closeDialog();
    }
}
