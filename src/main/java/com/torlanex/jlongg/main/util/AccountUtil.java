/*
 * Reads the user's chosen display unit from SharedPreferences, keyed by uid so each account keeps
 * its own, and uses it to turn a record's work and overtime into text. Each per-record getter
 * first picks the bill values through billOf. workText or the overtime branch then chooses hours
 * or work days according to the unit. Every path returns an empty string for a null record or a
 * zero amount.
 */
package com.torlanex.jlongg.main.util;

import android.content.Context;

import com.hcs.uclient.utils.SPUtils;
import com.hcs.uclient.utils.Utils;
import com.jz.basic.tools.StringUtils;
import com.jz.bookkeepingimpl.bean.RecordInfoBean;
import com.torlanex.jlongg.main.application.UclientApplication;

/**
 * Bookkeeping display settings of the user.
 */
public class AccountUtil {

    /** Unit the totals are shown in: 1 hours, 2 work days (default), 3 days for work and hours for overtime. */
    public static int getDefaultAccountUnit(Context context) {
        // The key ends with the uid, so uid 123 reads key_default_account_unit123. A user with
        // nothing stored gets 2.
        return (int) SPUtils.get(context, "key_default_account_unit" + UclientApplication.getUid(), 2);
    }

    public static void setDefaultAccountUnit(Context context, int unit) {
        SPUtils.put(context, "key_default_account_unit" + UclientApplication.getUid(), unit);
    }

    /** Labels of the units by number. */
    public static final String[] UNIT_NAMES = {"", "按工时", "按工天", "工天+加班小时"};

    /** Label of the unit the records are shown in. */
    public static String getCurrentAccountType(Context context) {
        int unit = getDefaultAccountUnit(context);
        // Values outside 1..3 give "" instead of indexing out of range.
        return unit >= 1 && unit <= 3 ? UNIT_NAMES[unit] : "";
    }

    /** A bill's own values: the nested recordInfo when there is one, else the bean itself. */
    private static RecordInfoBean billOf(RecordInfoBean record) {
        if (record == null) {
            return null;
        }
        return record.getRecordInfo() != null ? record.getRecordInfo() : record;
    }

    /**
     * Work in the user's unit (getDefaultAccountUnit): hours "N小时" for unit 1, work days "N个工"
     * for units 2 and 3 (and by default); "" when there is no work (missing or 0).
     */
    private static String workText(Context context, String hours, String days) {
        int unit = getDefaultAccountUnit(context);
        if (unit == 1) {
            float value = StringUtils.stringToFloat(hours);
            // A zero amount means no work and gives "". Otherwise the number is formatted by
            // Utils.m2NoZero and followed by the unit label, for example 8.5 hours gives "8.5小时".
            return value == 0 ? "" : Utils.m2NoZero(value) + "小时";
        }
        // Units 2 and 3, and any unexpected stored value, fall through to work days.
        float value = StringUtils.stringToFloat(days);
        return value == 0 ? "" : Utils.m2NoZero(value) + "个工";
    }

    /** 全天 work of a record in the user's unit, "" when none. */
    public static String getWholeDayTextForRecord(Context context, RecordInfoBean record) {
        RecordInfoBean bill = billOf(record);
        return bill == null ? "" : workText(context, bill.getWorkHours(), bill.getWorkDay());
    }

    /** 上午 work of a record in the user's unit, "" when none. */
    public static String getAmTextForRecord(Context context, RecordInfoBean record) {
        RecordInfoBean bill = billOf(record);
        return bill == null ? "" : workText(context, bill.getAmWorkHours(), bill.getAmWorkDay());
    }

    /** 下午 work of a record in the user's unit, "" when none. */
    public static String getPmTextForRecord(Context context, RecordInfoBean record) {
        RecordInfoBean bill = billOf(record);
        return bill == null ? "" : workText(context, bill.getPmWorkHours(), bill.getPmWorkDay());
    }

    /**
     * 加班 of a record: in work days "N个工" for unit 2 (as the month's overtime total), in hours
     * "N小时" for units 1 and 3; "" when none.
     */
    public static String getOverTimeTextForRecord(Context context, RecordInfoBean record) {
        RecordInfoBean bill = billOf(record);
        if (bill == null) {
            return "";
        }
        // Unit 2 is the only one that shows overtime in work days. Unit 1, unit 3 (days for work,
        // hours for overtime) and any other value use hours.
        if (getDefaultAccountUnit(context) == 2) {
            float value = StringUtils.stringToFloat(bill.getOvertimeDay());
            return value == 0 ? "" : Utils.m2NoZero(value) + "个工";
        }
        float value = StringUtils.stringToFloat(bill.getOvertimeHours());
        return value == 0 ? "" : Utils.m2NoZero(value) + "小时";
    }
}
