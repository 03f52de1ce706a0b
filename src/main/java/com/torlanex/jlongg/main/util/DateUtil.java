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
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH) + 1;
    }

    /**
     * How long ago timeMillis was: "刚刚" under a minute, "N分钟前" under an hour, "N小时前" under a
     * day, "N天前" under 30 days, else the date "yyyy-MM-dd".
     */
    public static String getPublishTime(long timeMillis) {
        long diff = (System.currentTimeMillis() - timeMillis) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 30 * 86400L) {
            return diff / 86400 + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new java.util.Date(timeMillis));
    }
}
