/*
 * Adds whole days to a millisecond time.
 */
package com.torlanex.jlongg.payment.wangShangBankPay.util;

/**
 * Time arithmetic of the MyBank tips.
 */
public class AddTimeUtils {

    /** time (ms) plus days days, in ms. */
    public static long addTime(long time, int days) {
        // 24L makes the arithmetic long: 30 days adds 2,592,000,000 ms, which is beyond int range.
        return time + days * 24L * 60 * 60 * 1000;
    }
}
