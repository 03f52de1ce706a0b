/*
 * Lazily created singleton exposing only a close operation for its database handle.
 */
package com.torlanex.jlongg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 项目云盘的本地库；主页退出时关闭
 */
public class ProCloudService {

    private static ProCloudService instance;

    private SQLiteDatabase db;

    private ProCloudService() {
    }

    /**
     * Synchronized, so concurrent first calls still create one instance.
     */
    public static synchronized ProCloudService getInstance(Context context) {
        if (instance == null) {
            instance = new ProCloudService();
        }
        return instance;
    }

    public synchronized void closeDB() {
        // The null check makes closing twice harmless.
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
