/*
 * Simulates an upgrade from schema version 7. Room first creates the current database file with
 * one city row. Raw SQLite then replaces work_type_v2 with an older shape holding one row and
 * stamps the file as version 7. Reopening through AppDatabase's shared instance must run the
 * migration, leaving version 8, an emptied work_type_v2 and the city row intact.
 */
package database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's Room database: a version-7 install is migrated to 8 (work_type_v2 rebuilt), other tables kept. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void version7DatabaseIsMigratedKeepingCities() {
        Context app = ApplicationProvider.getApplicationContext();
        // an install's database file, written before this process opens it
        AppDatabase earlier = Room.databaseBuilder(app, AppDatabase.class, "jgj.db").build();
        earlier.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO city_data_basic (city_code, city_full_name) VALUES ('110000', '北京')");
        // Closed so that only the raw SQLite handle writes to the file next.
        earlier.close();

        // the file as version 7 left it: an older work_type_v2
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("jgj.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE work_type_v2");
        raw.execSQL("CREATE TABLE work_type_v2 (id INTEGER PRIMARY KEY, name TEXT)");
        raw.execSQL("INSERT INTO work_type_v2 (id, name) VALUES (1, '木工')");
        raw.setVersion(7);
        raw.close();

        // The single city row counted below shows that this instance opens the same file the
        // builder wrote.
        SupportSQLiteDatabase reopened = AppDatabase.Companion.getInstance().getOpenHelper().getWritableDatabase();
        assertEquals(8, reopened.getVersion());
        assertEquals(0, count(reopened, "work_type_v2"));
        assertEquals(1, count(reopened, "city_data_basic"));
    }

    /**
     * Counts rows with COUNT(*) and returns the first column of the only result row. The table
     * name is concatenated, so only fixed names from this test go in. Try-with-resources closes
     * the cursor.
     */
    private static int count(SupportSQLiteDatabase db, String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
