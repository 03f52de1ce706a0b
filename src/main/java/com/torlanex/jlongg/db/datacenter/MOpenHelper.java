/*
 * Opens the greenDAO database under the given file name.
 */
package com.torlanex.jlongg.db.datacenter;

import android.content.Context;

import com.torlanex.jlongg.db.datacenter.greendao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 本地数据库的打开与升级：升级时保留已有数据，只补建新增的表
 */
public class MOpenHelper extends DaoMaster.OpenHelper {

    public MOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // ifNotExists true creates only missing tables; columns added to an existing entity are
        // not added to its table.
        DaoMaster.createAllTables(db, true);
    }
}
