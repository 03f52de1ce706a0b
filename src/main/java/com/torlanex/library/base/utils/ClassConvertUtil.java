/*
 * Parses strings to int without ever throwing.
 */
package com.torlanex.library.base.utils;

/**
 * Lenient type conversions.
 */
public final class ClassConvertUtil {

    private ClassConvertUtil() {
    }

    /**
     * The trimmed string as an int; 0 for null, empty or non-numeric input.
     */
    public static int stringToInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // For example, " 42 " gives 42, while "4.2" or a value beyond the int range throws
            // NumberFormatException and gives 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
