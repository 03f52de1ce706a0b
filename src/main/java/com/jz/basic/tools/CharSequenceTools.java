/*
 * Applies one or more spans to the first occurrence of a substring and returns a new
 * SpannableStringBuilder copy of the text.
 */
package com.jz.basic.tools;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

public final class CharSequenceTools {
    private CharSequenceTools() {
    }

    /**
     * 给 text 中第一次出现的 target 设置 spans(可传数组)，找不到 target 时原样返回
     */
    public static CharSequence setSpansToFirstTarget(CharSequence text, String target, Object... spans) {
        // Null text becomes an empty builder, so callers always get a non-null result.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(target)) return builder;
        int start = builder.toString().indexOf(target);
        if (start < 0) return builder;
        int end = start + target.length();
        for (Object span : spans) {
            // An array argument is flattened one level, so prebuilt span arrays can be passed
            // alongside single spans; null entries are skipped.
            if (span instanceof Object[]) {
                for (Object s : (Object[]) span) {
                    if (s != null) builder.setSpan(s, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (span != null) {
                builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
