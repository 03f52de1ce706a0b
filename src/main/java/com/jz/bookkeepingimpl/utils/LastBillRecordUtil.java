/*
 * Serializes a bill record with Gson into a single private SharedPreferences entry, or deletes
 * that entry when given null, so callers never need a Context of their own.
 */
package com.jz.bookkeepingimpl.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

/**
 * Cache of the user's last bill record (SharedPreferences file "bookkeeping", key
 * "last_bill_record", as JSON).
 */
public final class LastBillRecordUtil {

    private LastBillRecordUtil() {
    }

    /**
     * Stores record; null removes the cache, e.g. on logout.
     */
    public static void saveLastBillRecordCache(Object record) {
        android.content.SharedPreferences.Editor editor = Utils.getApp()
                .getSharedPreferences("bookkeeping", Context.MODE_PRIVATE).edit();
        if (record == null) {
            editor.remove("last_bill_record");
        } else {
            editor.putString("last_bill_record", new Gson().toJson(record));
        }
        // apply returns at once and writes to disk in the background, so no failure is reported
        // here.
        editor.apply();
    }
}
