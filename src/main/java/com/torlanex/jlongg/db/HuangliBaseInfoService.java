/*
 * Lazily created singleton whose only operation closes its database handle.
 */
package com.torlanex.jlongg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 黄历库：应用启动时由 assets 复制出的 huangli.db；主页退出时关闭
 */
public class HuangliBaseInfoService {

    private static HuangliBaseInfoService instance;

    private SQLiteDatabase db;

    private HuangliBaseInfoService() {
    }

    /**
     * Creates the single instance under the class lock on the first call.
     */
    public static synchronized HuangliBaseInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new HuangliBaseInfoService();
        }
        return instance;
    }

    /**
     * Clears the field after closing, so repeated calls do nothing.
     */
    public synchronized void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
