package com.torlanex.jlongg.main.dialog;

import android.app.Activity;

/**
 * The app module's name for {@link com.torlanex.library.signin.dialog.DialogLeftRightBtnConfirm}:
 * a title, a content text and a left/right button pair reported to a LeftRightBtnListener.
 */
public class DialogLeftRightBtnConfirm extends com.torlanex.library.signin.dialog.DialogLeftRightBtnConfirm {

    public DialogLeftRightBtnConfirm(Activity activity, String title, String content, LeftRightBtnListener listener) {
        super(activity, title, content, listener);
    }
}
