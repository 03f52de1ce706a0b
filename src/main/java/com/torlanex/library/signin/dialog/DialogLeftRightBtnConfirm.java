/*
 * Two-button confirmation dialog built fully in its constructor: the layout is set and the views
 * are found there, so the setters work before show(). The left and right buttons dismiss first and
 * then call the listener, and the close icon only dismisses without a callback.
 */
package com.torlanex.library.signin.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.torlanex.jlongg.R;

/**
 * Confirmation dialog with a title, a message and a left and a right button. Either button closes
 * the dialog and then calls its listener method.
 */
public class DialogLeftRightBtnConfirm extends Dialog {

    public interface LeftRightBtnListener {
        void clickLeftBtnCallBack();

        void clickRightBtnCallBack();
    }

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView btnRight;
    private final View ivClose;

    public DialogLeftRightBtnConfirm(Activity activity, String title, String content, LeftRightBtnListener listener) {
        super(activity);
        // Setting the layout here rather than in onCreate lets findViewById return the views at
        // construction time.
        setContentView(R.layout.library_dialog_left_right_btn);
        tvTitle = findViewById(R.id.library_dialog_title);
        tvContent = findViewById(R.id.library_dialog_content);
        TextView btnLeft = findViewById(R.id.library_dialog_btn_left);
        btnRight = findViewById(R.id.library_dialog_btn_right);
        ivClose = findViewById(R.id.library_dialog_close);
        tvTitle.setText(title);
        tvContent.setText(content);
        btnLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.clickLeftBtnCallBack();
            }
        });
        btnRight.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.clickRightBtnCallBack();
            }
        });
        // Closing by icon, back key or outside tap calls neither listener method.
        ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own background shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void setTitleTextSize(int sp, boolean bold) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        // The typeface is replaced outright, so any style from the layout is lost; false gives the
        // plain default.
        tvTitle.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setContentTextSize(int sp, boolean bold) {
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tvContent.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setRightBtnText(String text) {
        btnRight.setText(text);
    }

    /**
     * Shows or hides the close icon in the corner.
     */
    public void setCloseIcon(boolean show) {
        // GONE also frees the icon's space in the layout.
        ivClose.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether a tap outside or the back key may close the dialog.
     */
    public void commendAttribute(boolean cancelable) {
        // setCanceledOnTouchOutside(true) also makes a dialog cancelable, so both are set from one
        // flag to keep them in step; false blocks both back key and outside tap.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }
}
