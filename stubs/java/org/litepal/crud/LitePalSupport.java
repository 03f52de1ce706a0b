// Stand-in for LitePal's model base class (org.litepal.crud.LitePalSupport), carried out with
// android.database.sqlite. Written from this project's callers: save() inserts the model as a row
// of its class's table (or updates the row it was loaded from / saved to before).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    /** Row id of this model, 0 while it has never been saved or loaded. */
    transient long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = LitePal.ensureTable(db, getClass());
            // Only this model's own columns are written. LitePal's save also stores the foreign
            // keys and join rows of its associated models.
            ContentValues values = LitePal.toValues(this);
            if (isSaved()) {
                if (db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                    return true;
                }
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            LitePal.assignId(this, id);
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
