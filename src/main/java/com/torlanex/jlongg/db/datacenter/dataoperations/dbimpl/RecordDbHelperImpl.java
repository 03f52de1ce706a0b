/*
 * Counts work records not yet uploaded for the current user plus any agent uids. It queries a raw
 * WORK_RECORD table on the greenDAO database instead of going through a DAO. The singleton is
 * lazy, like the other helpers.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地记工的读：还没有上传(备份)到服务器的记工(WORK_RECORD 表，IS_UPLOAD = 0)。
 */
public class RecordDbHelperImpl extends CommonDbHelperImpl {

    static final String CREATE = "CREATE TABLE IF NOT EXISTS WORK_RECORD (RECORD_ID TEXT, UID TEXT, IS_UPLOAD INTEGER)";

    private static RecordDbHelperImpl dbHelper;

    private RecordDbHelperImpl() {
    }

    public static RecordDbHelperImpl initialize() {
        if (dbHelper == null) {
            synchronized (CommonDbHelperImpl.class) {
                if (dbHelper == null) {
                    dbHelper = new RecordDbHelperImpl();
                }
            }
        }
        return dbHelper;
    }

    /** 当前用户及其所代班长(agentUids)名下未上传的记工笔数 */
    public long loadNotUploadRecordSize(List<String> agentUids) {
        Database db = getDaoSession().getDatabase();
        // Creating the table when absent makes a fresh database return 0 instead of failing on a
        // missing table.
        db.execSQL(CREATE);
        List<String> uids = new ArrayList<>();
        uids.add(getUid());
        if (agentUids != null) {
            uids.addAll(agentUids);
        }
        StringBuilder in = new StringBuilder();
        // One placeholder per uid: agentUids {a, b} gives IN (?,?,?) bound to the user's uid, a
        // and b. A null list counts the user alone.
        for (int i = 0; i < uids.size(); i++) {
            in.append(i == 0 ? "?" : ",?");
        }
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM WORK_RECORD WHERE IS_UPLOAD = 0 AND UID IN (" + in + ")",
                uids.toArray(new String[0]))) {
            // try-with-resources closes the cursor. No row yields 0.
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }
}
