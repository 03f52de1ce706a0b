package com.torlanex.jlongg.main.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.torlanex.jlongg.R;

/**
 * The app module's name for {@link com.torlanex.library.signin.dialog.DialogLeftRightBtnConfirm}:
 * a title, a content text and a left/right button pair reported to a LeftRightBtnListener.
 */
public class DialogLeftRightBtnConfirm extends com.torlanex.library.signin.dialog.DialogLeftRightBtnConfirm {

    public DialogLeftRightBtnConfirm(Activity activity, String title, String content, LeftRightBtnListener listener) {
        super(activity, title, content, listener);
    }

    /** Title and content are set afterwards. */
    public DialogLeftRightBtnConfirm(Activity activity, LeftRightBtnListener listener) {
        super(activity, null, null, listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.library_dialog_title)).setText(title);
    }

    public void setContentText(String content) {
        ((TextView) findViewById(R.id.library_dialog_content)).setText(content);
    }

    public void setLeftBtnText(String text) {
        ((TextView) findViewById(R.id.library_dialog_btn_left)).setText(text);
    }
}
