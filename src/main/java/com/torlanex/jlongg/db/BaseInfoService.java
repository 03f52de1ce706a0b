/*
 * Singleton giving read-only lookups of region codes from a SQLite file in the app's databases
 * directory. db opens the file lazily on first use and reopens it after closeDB. The query and
 * close methods are synchronized on the instance so they never interleave.
 */
package com.torlanex.jlongg.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 基础信息库(城市编码)：应用启动时由 assets 复制出的 baseinfo_new.db，只读
 */
public class BaseInfoService {

    private static final String DB_NAME = "baseinfo_new.db";
    private static BaseInfoService instance;

    private final Context context;
    private SQLiteDatabase db;

    private BaseInfoService(Context context) {
        this.context = context;
    }

    public static synchronized BaseInfoService getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context so the singleton does not hold the caller's Activity.
            instance = new BaseInfoService(context.getApplicationContext());
        }
        return instance;
    }

    private SQLiteDatabase db() {
        if (db == null || !db.isOpen()) {
            File file = context.getDatabasePath(DB_NAME);
            // The file is not created here; a missing file makes every lookup return null.
            if (!file.exists()) {
                return null;
            }
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return db;
    }

    /**
     * 按上级编码与名称查地区编码，如省("0" 下)、市(省编码下)、区县(市编码下)；查不到时为 null
     */
    public synchronized String selectAdCode(String table, String parentCode, String name) {
        SQLiteDatabase database = db();
        if (database == null || name == null) {
            return null;
        }
        // LIMIT 1 returns one city_code when several rows share the same parent and name.
        try (Cursor cursor = database.rawQuery("SELECT city_code FROM " + table + " WHERE parent_id = ? AND city_name = ? LIMIT 1",
                new String[]{parentCode, name})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void closeDB() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
