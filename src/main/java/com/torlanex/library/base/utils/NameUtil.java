/*
 * Cuts a name to a maximum length.
 */
package com.torlanex.library.base.utils;

/**
 * Display name shortening.
 */
public final class NameUtil {

    private NameUtil() {
    }

    /**
     * The name cut to maxLength characters followed by "..." when longer; "" for null.
     */
    public static String setName(String name, int maxLength) {
        if (name == null) {
            return "";
        }
        if (name.length() <= maxLength) {
            return name;
        }
        // Length counts UTF-16 chars, so "abcdef" with 3 gives "abc...". A negative maxLength with
        // a non-null name throws StringIndexOutOfBoundsException.
        return name.substring(0, maxLength) + "...";
    }
}
