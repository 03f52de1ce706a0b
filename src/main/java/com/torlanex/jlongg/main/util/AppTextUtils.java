/*
 * Guards text before it is shown: null becomes an empty string, and anything else passes through
 * unchanged.
 */
package com.torlanex.jlongg.main.util;

/**
 * Text helpers of the app module.
 */
public class AppTextUtils {

    /** The text, or "" for null. */
    public static String setTextNonNull(String text) {
        return text == null ? "" : text;
    }
}
