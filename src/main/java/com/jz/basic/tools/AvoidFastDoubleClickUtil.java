/*
 * Throttles clicks with two independent timestamps, a general one and one for list items; each is
 * updated only when a click is let through.
 */
package com.jz.basic.tools;

/**
 * 防止快速重复点击
 */
public final class AvoidFastDoubleClickUtil {
    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClickTime;
    private static long lastWorkListClickTime;

    private AvoidFastDoubleClickUtil() {
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DEFAULT_INTERVAL);
    }

    /**
     * @return 距上次点击不足 interval 毫秒时返回 true
     */
    public static synchronized boolean isFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        // With last 1000 and interval 500, a click at 1300 is blocked, while one at 1600 passes
        // and becomes the new last; a time earlier than last, after a clock change, also passes.
        if (now - lastClickTime < interval && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 列表条目点击单独计时
     */
    public static synchronized boolean isWorkListFastDoubleClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastWorkListClickTime < interval && now >= lastWorkListClickTime) {
            return true;
        }
        lastWorkListClickTime = now;
        return false;
    }
}
