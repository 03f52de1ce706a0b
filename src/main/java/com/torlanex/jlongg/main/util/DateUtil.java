/*
 * Formats and converts dates for display: two-digit day numbers, inclusive month counts between
 * "yyyy-M" strings, relative "time ago" labels, re-formatting between patterns, and the Chinese
 * lunar date of a solar day. The lunar text is built from the platform's ICU ChineseCalendar and
 * three fixed name tables.
 */
package com.torlanex.jlongg.main.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtil {

    /** Two digits: 3 gives "03", 12 gives "12". */
    public static String getStringDay(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Number of months from start to end, both "yyyy-M", counting both ends: "2024-1" to "2024-3"
     * gives 3.
     */
    public static int countMonths(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M", Locale.CHINA);
        Calendar from = Calendar.getInstance();
        from.setTime(format.parse(start));
        Calendar to = Calendar.getInstance();
        to.setTime(format.parse(end));
        // Only the difference of the 0-based months is used. "2023-11" to "2024-2" gives 12 + 1 -
        // 10 + 1 = 4, and an end one month before the start gives 0.
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
    }

    /**
     * How long ago timeMillis was: "刚刚" under a minute, "N分钟前" under an hour, "N小时前" under a
     * day, "N天前" under 30 days, else the date "yyyy-MM-dd".
     */
    public static String getPublishTime(long timeMillis) {
        // Seconds elapsed; a future time gives a negative value and so "刚刚".
        long diff = (System.currentTimeMillis() - timeMillis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            // Whole units are truncated, so 119 seconds gives "1分钟前" and 7,200 gives "2小时前".
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400L) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date(timeMillis));
    }

    /** date re-written from fromPattern to toPattern ("20240503", "yyyyMMdd", "MM" gives "05"); "" when it does not parse. */
    public static String convertDate(String date, String fromPattern, String toPattern) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        try {
            SimpleDateFormat from = new SimpleDateFormat(fromPattern, Locale.CHINA);
            // Strict parsing rejects a field out of range, such as month 13, which would otherwise
            // roll into the next year.
            from.setLenient(false);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(from.parse(date));
        } catch (ParseException | IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * Indexed by the 0-based lunar month, so index 10 is 冬 and 11 is 腊.
     */
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * The lunar (农历) date of y-m-d (m 1-12) from the platform's Chinese calendar, e.g. 2024-05-03
     * gives " 农历三月廿五", followed by " 今天" when it is today; "" for a date that is not valid.
     */
    public static String getLunarDateShowTodayText(int y, int m, int d) {
        if (y <= 0 || m < 1 || m > 12 || d < 1 || d > 31) {
            return "";
        }
        Calendar solar = Calendar.getInstance();
        solar.clear();
        // clear() first drops the current time of day, so only y, m-1 and d define the moment.
        solar.set(y, m - 1, d);
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar(solar.getTime());
        int lunarMonth = lunar.get(android.icu.util.ChineseCalendar.MONTH); // 0-based
        int lunarDay = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        String dayText;
        // Days 10, 20 and 30 need fixed words because the lookup below would index LUNAR_DIGITS
        // with -1.
        if (lunarDay == 10) {
            dayText = "初十";
        } else if (lunarDay == 20) {
            dayText = "二十";
        } else if (lunarDay == 30) {
            dayText = "三十";
        } else {
            // The tens digit picks the prefix and the units digit picks the numeral: day 11 gives
            // "十一", day 25 gives "廿五", day 3 gives "初三".
            dayText = LUNAR_DAY_TENS[lunarDay / 10] + LUNAR_DIGITS[lunarDay % 10 - 1];
        }
        String text = " 农历" + (leap ? "闰" : "") + LUNAR_MONTHS[lunarMonth] + "月" + dayText;
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.YEAR) == y && today.get(Calendar.MONTH) == m - 1 && today.get(Calendar.DAY_OF_MONTH) == d) {
            text += " 今天";
        }
        return text;
    }
}
