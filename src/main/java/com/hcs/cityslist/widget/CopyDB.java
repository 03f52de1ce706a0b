/*
 * Copies a database bundled in assets into the app's database directory on first use, writing
 * through a temporary file that is then renamed into place, and deletes the database on request.
 */
package com.hcs.cityslist.widget;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把 assets 中打包的数据库复制到应用数据库目录
 */
public class CopyDB {

    /**
     * 数据库文件不存在时从 assets/dbName 复制
     */
    public void initDB(Context context, String dbName) throws IOException {
        File dbFile = context.getDatabasePath(dbName);
        // An existing file is never replaced, so a newer asset is only picked up after
        // deleteDataBase.
        if (dbFile.exists()) {
            return;
        }
        File parent = dbFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Writing to "<name>.tmp" first keeps a half-copied file from ever sitting under the real
        // name; a leftover temp file is truncated by the next attempt.
        File temp = new File(dbFile.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(dbName); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        if (!temp.renameTo(dbFile)) {
            temp.delete();
            throw new IOException("cannot create " + dbFile);
        }
    }

    /**
     * 删除应用数据库目录中的 dbName
     */
    public void deleteDataBase(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }
}
