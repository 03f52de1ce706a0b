/*
 * Formats a year, month and day as a Chinese date string.
 */
package com.hcs.uclient.utils;

import java.util.Locale;

public final class TimesUtils {
    private TimesUtils() {
    }

    /**
     * @return 如 "2024年03月05日"
     */
    public static String getAppDateFormate(int year, int month, int day) {
        // month is printed as given, so callers pass 1–12.
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month, day);
    }
}
