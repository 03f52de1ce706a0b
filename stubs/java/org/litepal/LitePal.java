// Stand-in for LitePal (org.litepal.LitePal), carried out with android.database.sqlite.
// Written from this project's callers: each model class gets a table named after the class, with
// an "id" primary key and one column per stored field (found by reflection; static, transient and
// @Column(ignore = true) fields are left out). Conditions are a where clause with "?" placeholders
// followed by its values, which are always bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LitePal {
    /**
     * The file name is fixed here, whereas LitePal reads the database name from litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";
    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Set<Class<?>> READY = ConcurrentHashMap.newKeySet();

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (appContext == null) {
                throw new IllegalStateException("LitePal.initialize(context) was not called");
            }
            // The database stays at version 1 and its create and upgrade steps are empty. Tables
            // come from ensureTable the first time a model is used, whereas LitePal builds them
            // from the classes listed in litepal.xml and changes them only when that file's
            // version goes up.
            helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        String table = ensureTable(db, modelClass);
        try (Cursor c = db.query(table, new String[]{"id"}, clause(conditions), args(conditions),
                null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    /**
     * Only the row itself is removed. LitePal's delete also removes the rows of associated models
     * that depend on it.
     */
    public static int delete(Class<?> modelClass, long id) {
        SQLiteDatabase db = getDatabase();
        return db.delete(ensureTable(db, modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = getDatabase();
        return db.delete(ensureTable(db, modelClass), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = getDatabase();
        return db.update(ensureTable(db, modelClass), values, clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /** Creates the model's table, or adds columns for fields it lacks; returns the table name. */
    public static String ensureTable(SQLiteDatabase db, Class<?> modelClass) {
        String table = tableName(modelClass);
        if (READY.contains(modelClass)) {
            return table;
        }
        synchronized (LitePal.class) {
            if (READY.contains(modelClass)) {
                return table;
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (c.moveToNext()) {
                    existing.add(c.getString(c.getColumnIndexOrThrow("name")).toLowerCase(Locale.ROOT));
                }
            }
            for (Field f : fields(modelClass)) {
                String column = column(f);
                if (!existing.contains(column)) {
                    db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column + "\" " + sqlType(f.getType()));
                }
            }
            READY.add(modelClass);
        }
        return table;
    }

    static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static boolean isIdField(Field f) {
        Class<?> t = f.getType();
        return "id".equals(column(f)) && (t == long.class || t == Long.class || t == int.class || t == Integer.class);
    }

    /** Stored fields of the model; a field named "id" is left out (that column is the primary key). */
    static List<Field> fields(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> list = new ArrayList<>();
        for (Class<?> k = modelClass; k != null && k != Object.class && k != LitePalSupport.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                Column col = f.getAnnotation(Column.class);
                if (col != null && col.ignore()) {
                    continue;
                }
                if ("id".equals(column(f))) {
                    continue; // the primary key; a numeric id field is filled by assignId
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        FIELDS.put(modelClass, list);
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        // Fields of any other type get no column and are skipped by fields(). This includes other
        // models and collections, which LitePal would map as associations.
        return null;
    }

    public static ContentValues toValues(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                String c = column(f);
                Object o = f.get(model);
                if (o == null) {
                    v.putNull(c);
                } else if (o instanceof Boolean) {
                    v.put(c, (Boolean) o ? 1 : 0);
                } else if (o instanceof Date) {
                    v.put(c, ((Date) o).getTime());
                } else if (o instanceof Character) {
                    v.put(c, o.toString());
                } else if (o instanceof byte[]) {
                    v.put(c, (byte[]) o);
                } else if (o instanceof Double || o instanceof Float) {
                    v.put(c, ((Number) o).doubleValue());
                } else if (o instanceof Number) {
                    v.put(c, ((Number) o).longValue());
                } else {
                    v.put(c, o.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    /** Records the row id on a saved/loaded model: its base id and an "id" field if it has one. */
    public static void assignId(Object model, long id) {
        try {
            for (Class<?> k = model.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    if (k == LitePalSupport.class && f.getName().equals("baseObjId")) {
                        f.setAccessible(true);
                        f.setLong(model, id);
                    } else if (k != LitePalSupport.class && isIdField(f)) {
                        f.setAccessible(true);
                        Class<?> t = f.getType();
                        f.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> T fromCursor(Class<T> modelClass, Cursor c) {
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            for (Field f : fields(modelClass)) {
                int i = c.getColumnIndex(column(f));
                if (i < 0) continue;
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive()) f.set(model, null);
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, c.getLong(i));
                } else if (t == short.class || t == Short.class) {
                    f.set(model, c.getShort(i));
                } else if (t == byte.class || t == Byte.class) {
                    f.set(model, (byte) c.getInt(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, c.getInt(i) != 0);
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(i));
                } else if (t == double.class || t == Double.class) {
                    f.set(model, c.getDouble(i));
                } else if (t == Date.class) {
                    f.set(model, new Date(c.getLong(i)));
                } else if (t == char.class || t == Character.class) {
                    String s = c.getString(i);
                    if (!s.isEmpty()) f.set(model, s.charAt(0));
                } else if (t == byte[].class) {
                    f.set(model, c.getBlob(i));
                } else {
                    f.set(model, c.getString(i));
                }
            }
            assignId(model, c.getLong(c.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
    }
}
