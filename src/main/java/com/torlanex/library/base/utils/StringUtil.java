/*
 * Truncation plus an emptiness test.
 */
package com.torlanex.library.base.utils;

/**
 * String shortening.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The text cut to length characters followed by "..." when longer; "" for null.
     */
    public static String getSpecifyLengthString(String text, int length) {
        if (text == null) {
            return "";
        }
        // For example, "abcdef" with 4 gives "abcd..."; the result can be up to three chars longer
        // than length.
        return text.length() > length ? text.substring(0, length) + "..." : text;
    }
    /** True for null or "" (blank text is not empty). */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
