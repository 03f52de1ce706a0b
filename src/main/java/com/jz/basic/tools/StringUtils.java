/*
 * Lenient text helpers. The string-to-number converters never throw and yield 0 when parsing
 * fails: the int and long variants try an exact parse first and then fall back to the double
 * parser and truncate. The remaining helpers pull the first number out of text, cut text to a
 * length with "...", join collections, and build SpannableStringBuilders that style matched
 * substrings. Null input gives "" or an empty builder rather than an exception.
 */
package com.jz.basic.tools;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

public final class StringUtils {
    /**
     * Matches digits with an optional decimal part, so "v2.5x" yields "2.5"; a leading minus sign
     * is not matched, so "-3" yields "3".
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    private StringUtils() {
    }

    /** 解析失败返回 0 */
    public static int stringToInt(String s) {
        // A null s throws inside the try and lands in the catch, where stringToDouble also catches
        // the null and returns 0.
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            // Non-integer text goes through the double parser and is truncated toward zero, so
            // "3.7" gives 3 and "abc" gives 0; out-of-range values clamp to Integer.MAX_VALUE or
            // MIN_VALUE under Java's cast rules.
            return (int) stringToDouble(s);
        }
    }

    /** 解析失败返回 0 */
    public static long stringToLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            // As in stringToInt, "12.9" becomes 12 here.
            return (long) stringToDouble(s);
        }
    }

    /** 解析失败返回 0 */
    public static double stringToDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            // Every parse failure ends here, including null input, since trim on null throws
            // inside the try.
            return 0;
        }
    }

    /** 解析失败返回 0 */
    public static float stringToFloat(String s) {
        return (float) stringToDouble(s);
    }

    /**
     * 文字中的第一个数字，没有时返回 ""
     */
    public static String getNumberInString(String s) {
        if (s == null) return "";
        Matcher m = NUMBER.matcher(s);
        return m.find() ? m.group() : "";
    }

    /**
     * 超过 length 个字时截取前 length 个字并加 "..."
     */
    public static String getSpecifyLengthString(String s, int length) {
        if (s == null) return "";
        // Length counts UTF-16 chars, so ("abcdef", 3) gives "abc..." and ("abc", 3) returns "abc"
        // unchanged.
        return s.length() > length ? s.substring(0, length) + "..." : s;
    }

    public static String setTextViewEllipsizeEnd(String s, int length) {
        return getSpecifyLengthString(s, length);
    }

    public static String joinToString(Collection<?> list, String separator) {
        if (list == null) return "";
        // TextUtils.join calls toString on each element.
        return TextUtils.join(separator, list);
    }

    public static <T> String joinToString(Collection<T> list, String separator, Function1<T, String> mapper) {
        StringBuilder sb = new StringBuilder();
        if (list == null) return "";
        for (T item : list) {
            if (sb.length() > 0) sb.append(separator);
            sb.append(mapper.invoke(item));
        }
        return sb.toString();
    }

    /**
     * 给 src 中所有 search 的位置着色
     */
    public static SpannableStringBuilder setSpanColorStr(Context context, String src, String search, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(src == null ? "" : src);
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(search)) return builder;
        // Matches cannot overlap: the search resumes after the end of each hit, so "aaa" with
        // search "aa" colors only the range 0 to 2.
        int index = src.indexOf(search);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = src.indexOf(search, index + search.length());
        }
        return builder;
    }

    /**
     * 给 src 中每个 targets 的第一次出现设置颜色、字号(sp)及是否加粗
     */
    public static SpannableStringBuilder setSpanColorAndSize(String src, List<String> targets, int color, int sizeSp, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(src == null ? "" : src);
        if (src == null || targets == null) return builder;
        for (String target : targets) {
            if (TextUtils.isEmpty(target)) continue;
            // Only the first occurrence of each target is styled; later repeats stay plain.
            int start = src.indexOf(target);
            if (start < 0) continue;
            int end = start + target.length();
            builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The true argument makes the size density-scaled instead of raw pixels.
            builder.setSpan(new AbsoluteSizeSpan(sizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
