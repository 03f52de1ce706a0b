/*
 * Focuses an EditText and asks the input method to show the keyboard for it.
 */
package com.hcs.uclient.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyBoardUtils {
    private KeyBoardUtils() {
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first because showSoftInput acts on the focused view. If there is no input
        // manager, the request is skipped.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
