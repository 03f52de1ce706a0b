/*
 * Blank check that also treats the word null as empty.
 */
package com.torlanex.library.base.utils;

/**
 * String checks.
 */
public final class StrUtil {

    private StrUtil() {
    }

    /**
     * True for null, blank text and the literal "null".
     */
    public static boolean isNull(String str) {
        // Case and surrounding spaces are ignored, so " NULL " counts as null.
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }
}
