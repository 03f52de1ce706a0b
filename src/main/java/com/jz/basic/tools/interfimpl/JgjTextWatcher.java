/*
 * TextWatcher base class with no-op callbacks. onTextChanged forwards to onTextChangedPair, which
 * subclasses can override to receive the changed range.
 */
package com.jz.basic.tools.interfimpl;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，按需覆写
 */
public abstract class JgjTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChangedPair(s, start, before, count);
    }

    /**
     * Called from {@link #onTextChanged}; answers the range of the new text as (start, end).
     */
    public kotlin.Pair<Integer, Integer> onTextChangedPair(CharSequence s, int start, int before, int count) {
        // Inserting "ab" at index 3 gives (3, 5); a pure deletion has count 0 and gives (start,
        // start).
        return new kotlin.Pair<>(start, start + count);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
