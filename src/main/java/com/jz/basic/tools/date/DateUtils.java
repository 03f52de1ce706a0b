/*
 * Date helpers working in the device's default time zone and locale. The string formatters all go
 * through long2String. Midnight-based timestamps come from a Calendar that is zeroed and then
 * shifted by days. getDifferDays counts calendar-day boundaries crossed rather than elapsed
 * 24-hour periods.
 */
package com.jz.basic.tools.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private DateUtils() {
    }

    /**
     * 毫秒时间戳是否在今天
     */
    public static boolean isToady(Long timeMillis) {
        if (timeMillis == null) return false;
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        // Both year and day-of-year must match; day-of-year alone would equate the same date in
        // different years.
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    public static String getTodayDate(String pattern) {
        return long2String(pattern, System.currentTimeMillis());
    }

    public static String long2String(String pattern, long timeMillis) {
        // A new SimpleDateFormat is built per call because that class keeps mutable state and
        // cannot be shared across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String long2String(String pattern, int timeMillis) {
        return long2String(pattern, (long) timeMillis);
    }

    /**
     * @param timeSeconds 秒级时间戳
     * @return yyyyMMdd
     */
    public static String getYYYYMMdd(long timeSeconds) {
        // Seconds are scaled to milliseconds, so 1700000000 is read as 1700000000000 ms.
        return long2String("yyyyMMdd", timeSeconds * 1000);
    }

    public static String getCurrentYYYYMMdd() {
        return getTodayDate("yyyyMMdd");
    }

    public static String getCurrentTimeForYYYYMMDD() {
        return getTodayDate("yyyyMMdd");
    }

    /**
     * 今天 0 点往后 days 天的 0 点(毫秒)
     */
    public static long getAddCurrentTimeStamp(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The shift is applied after zeroing, so the result is always a midnight; negative days go
        // backward.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /**
     * 当前时间往后 days 天(毫秒)
     */
    public static long getAddCurrentNowTimeStamp(int days) {
        // DAY is a long, so days * DAY is computed in long arithmetic; this adds fixed 24-hour
        // blocks and ignores DST changes.
        return System.currentTimeMillis() + days * DAY;
    }

    /**
     * 今天结束的时间点，即明天 0 点(毫秒)
     */
    public static long getExpireTimeStamp() {
        return getAddCurrentTimeStamp(1);
    }

    /**
     * 两个毫秒时间戳相差的自然天数(按日期算，不足一天的部分不计)
     */
    public static int getDifferDays(long startMillis, long endMillis) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(endMillis);
        // Adding the zone and DST offsets turns UTC millis into local wall-clock millis, so
        // floorDiv by DAY counts local dates.
        long startDay = startMillis + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET);
        long endDay = endMillis + end.get(Calendar.ZONE_OFFSET) + end.get(Calendar.DST_OFFSET);
        // A start at 23:00 and an end at 01:00 the next local day are two hours apart yet give 1;
        // floorDiv keeps dates before 1970 correct.
        return (int) (Math.floorDiv(endDay, DAY) - Math.floorDiv(startDay, DAY));
    }
}
