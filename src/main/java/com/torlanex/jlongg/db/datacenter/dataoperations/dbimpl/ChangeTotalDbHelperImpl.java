/*
 * Stores per-device change records with LitePal rather than greenDAO. LitePal is initialized when
 * the helper is first created, so all methods run after that.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.database.sqlite.SQLiteDatabase;

import com.torlanex.jlongg.db.datacenter.entity.JgjChangeTotal;

import org.litepal.LitePal;

/**
 * 各设备的数据变更记录(uid + device_token 一行)的本地读写，记工数据同步用
 */
public class ChangeTotalDbHelperImpl extends CommonDbHelperImpl {

    private static ChangeTotalDbHelperImpl dbHelper;

    private ChangeTotalDbHelperImpl() {
    }

    public static ChangeTotalDbHelperImpl initialize() {
        if (dbHelper == null) {
            synchronized (CommonDbHelperImpl.class) {
                if (dbHelper == null) {
                    LitePal.initialize(getContext());
                    dbHelper = new ChangeTotalDbHelperImpl();
                }
            }
        }
        return dbHelper;
    }

    /** 重置：清掉当前用户的记录 */
    public void initChangeTotal() {
        // Deletes every device's record for the current uid.
        LitePal.deleteAll(JgjChangeTotal.class, "uid = ?", String.valueOf(getUid()));
    }

    /** 以服务端的记录替换本地同一设备的记录 */
    public void replaceChangeTotal(JgjChangeTotal changeTotal) {
        if (changeTotal == null) {
            return;
        }
        // Deleting before inserting keeps one row per uid and device_token when writes go through
        // this method; insertChangeTotal alone adds rows without that check.
        LitePal.deleteAll(JgjChangeTotal.class, "uid = ? and device_token = ?",
                String.valueOf(changeTotal.getUid()), String.valueOf(changeTotal.getDevice_token()));
        insertChangeTotal(changeTotal);
    }

    public JgjChangeTotal loadLocalChangeByDeviceToken(String uid, String deviceToken) {
        // Returns the first matching row, or null when none matches.
        return LitePal.where("uid = ? and device_token = ?", String.valueOf(uid), String.valueOf(deviceToken))
                .findFirst(JgjChangeTotal.class);
    }

    public void insertChangeTotal(JgjChangeTotal changeTotal) {
        SQLiteDatabase db = LitePal.getDatabase();
        // SQLiteDatabase.insert returns the new row id or -1 on failure; that value is handed to
        // assignId along with the entity.
        long id = db.insert(LitePal.ensureTable(db, JgjChangeTotal.class), null, LitePal.toValues(changeTotal));
        LitePal.assignId(changeTotal, id);
    }
}
