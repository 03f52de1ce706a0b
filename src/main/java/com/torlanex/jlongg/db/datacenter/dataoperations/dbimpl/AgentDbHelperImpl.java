/*
 * Reads agent relations from the AGENT_FOREMAN table with raw SQL, creating the table if needed.
 */
package com.torlanex.jlongg.db.datacenter.dataoperations.dbimpl;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * 代班长关系的本地读：当前用户被哪些班长设为代班长(AGENT_FOREMAN 表，is_active = 1)。
 */
public class AgentDbHelperImpl extends CommonDbHelperImpl {

    /**
     * IF NOT EXISTS makes this a no-op once the table exists.
     */
    static final String CREATE = "CREATE TABLE IF NOT EXISTS AGENT_FOREMAN (CUID TEXT, UID TEXT, PRO_ID TEXT, IS_ACTIVE INTEGER)";

    private static AgentDbHelperImpl dbHelper;

    private AgentDbHelperImpl() {
    }

    public static AgentDbHelperImpl initialize() {
        if (dbHelper == null) {
            synchronized (CommonDbHelperImpl.class) {
                if (dbHelper == null) {
                    dbHelper = new AgentDbHelperImpl();
                }
            }
        }
        return dbHelper;
    }

    /** 当前用户作为代班长所代的班长 uid(去重) */
    public List<String> loadUserIsAgentUid() {
        Database db = getDaoSession().getDatabase();
        // Run on every call so the query below never fails for a missing table.
        db.execSQL(CREATE);
        List<String> uids = new ArrayList<>();
        // DISTINCT removes repeats across projects; the cursor closes when the block ends, and an
        // empty list means no active row.
        try (Cursor c = db.rawQuery("SELECT DISTINCT UID FROM AGENT_FOREMAN WHERE CUID = ? AND IS_ACTIVE = 1", new String[]{getUid()})) {
            while (c.moveToNext()) {
                uids.add(c.getString(0));
            }
        }
        return uids;
    }
}
