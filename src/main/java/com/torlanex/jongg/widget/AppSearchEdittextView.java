/*
 * Edit text with a clear button, limited to one line, whose keyboard action key is Search.
 */
package com.torlanex.jongg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.torlanex.library.base.custom.ClearEditText;

/**
 * Single-line search input with a clear icon and the keyboard's search action.
 */
public class AppSearchEdittextView extends ClearEditText {

    public AppSearchEdittextView(Context context) {
        this(context, null);
    }

    public AppSearchEdittextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single line, so Enter can't add a newline.
        setSingleLine(true);
        // The keyboard shows a Search action key. Callers handle it through their own editor
        // action listener.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
