/*
 * Typed key-value storage over SharedPreferences. putValue writes natively storable values as they
 * are and turns anything else into json with the global Gson, together with companion keys holding
 * its class name and, for collections, the first element's class. getValue reshapes the raw entry
 * to the type of the default. init must run first, since every call opens its file through the
 * stored context.
 */
package com.jz.basic.datastore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.jz.basic.json.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * 本地键值存储代理，每个 store 对应一个 SharedPreferences 文件，默认 store 为 "jlongg"。
 * String/Int/Long/Float/Boolean/Set&lt;String&gt; 原样存储，其它对象以 json 存储，读取时按默认值的类型还原；
 * 默认值为 null 时按存入对象的类型还原。store 为 null 时即默认 store。
 */
public class DataStoreProxy {
    public static final String DEFAULT_STORE = "jlongg";
    /** 集合元素类型的附加键后缀 */
    private static final String ELEMENT_SUFFIX = "@element_class";
    /** json 存储对象的类型的附加键后缀 */
    private static final String CLASS_SUFFIX = "@class";

    private static final DataStoreProxy INSTANCE = new DataStoreProxy();
    private Context context;

    private DataStoreProxy() {
    }

    public static DataStoreProxy instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so the long-lived singleton holds no activity; the given
        // context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences sp(String store) {
        return context.getSharedPreferences(store == null ? DEFAULT_STORE : store, Context.MODE_PRIVATE);
    }

    public <T> T getValue(String key, T defValue) {
        return getValue(key, defValue, DEFAULT_STORE);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defValue, String store) {
        SharedPreferences sp = sp(store);
        // Reading through getAll returns the stored object whatever its type, so an entry put as
        // an int can be read with a Long default without a ClassCastException.
        Object value = sp.getAll().get(key);
        if (value == null) {
            return defValue;
        }
        try {
            // With no default, the stored class name decides: json entries are parsed back to that
            // class, and natively written entries have no class key, so they come back as stored.
            if (defValue == null) {
                String cls = sp.getString(key + CLASS_SUFFIX, null);
                return cls == null ? (T) value : (T) fromJson(sp, key, (String) value, Class.forName(cls));
            }
            return (T) convert(sp, key, value, defValue);
        } catch (ClassNotFoundException | RuntimeException e) {
            return defValue;
        }
    }

    private Object convert(SharedPreferences sp, String key, Object value, Object def) {
        // A value already of the default's type is returned as is, except non-set collections,
        // whose json string must be parsed. Any stored set matches a set default.
        if (def.getClass().isInstance(value) && !(def instanceof Collection) || def instanceof Set && value instanceof Set) {
            return value;
        }
        if (def instanceof String) {
            // Any stored value can be read as text; for example an int 5 with default "" gives
            // "5".
            return String.valueOf(value);
        }
        if (def instanceof Number) {
            // Numbers are converted to the default's type and number strings are parsed: "3.9"
            // with default 0 gives 3, since intValue truncates.
            Number n = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
            if (def instanceof Integer) return n.intValue();
            if (def instanceof Long) return n.longValue();
            if (def instanceof Float) return n.floatValue();
            if (def instanceof Double) return n.doubleValue();
            if (def instanceof Short) return n.shortValue();
            if (def instanceof Byte) return n.byteValue();
            return def;
        }
        if (def instanceof Boolean) {
            // Only strings are parsed here; any string other than "true", ignoring case, gives
            // false.
            return value instanceof String ? Boolean.valueOf((String) value) : def;
        }
        // Other defaults expect a json string, so a native value such as an int read with a list
        // default gives the default.
        if (!(value instanceof String)) {
            return def;
        }
        try {
            Object result = fromJson(sp, key, (String) value, def.getClass());
            // Gson returns null for empty json, which also falls back to the default.
            return result == null ? def : result;
        } catch (ClassNotFoundException e) {
            return def;
        }
    }

    private Object fromJson(SharedPreferences sp, String key, String json, Class<?> cls) throws ClassNotFoundException {
        Type type = cls;
        // Collections need their element type, or Gson builds maps instead of beans. A recorded
        // element class gives Set<E> or List<E>; without one a raw Set or List is used.
        if (Collection.class.isAssignableFrom(cls)) {
            Class<?> raw = Set.class.isAssignableFrom(cls) ? Set.class : java.util.List.class;
            String element = sp.getString(key + ELEMENT_SUFFIX, null);
            type = element == null ? raw : TypeToken.getParameterized(raw, Class.forName(element)).getType();
        }
        return GsonFactory.getSingletonGson().fromJson(json, type);
    }

    public void putValue(String key, Object value) {
        putValue(key, value, DEFAULT_STORE);
    }

    @SuppressWarnings("unchecked")
    public void putValue(String key, Object value, String store) {
        SharedPreferences.Editor editor = sp(store).edit();
        // Companion keys are cleared first so a key that once held json and now holds a native
        // value is never parsed with a stale class.
        editor.remove(key + ELEMENT_SUFFIX).remove(key + CLASS_SUFFIX);
        if (value == null) {
            // Putting null deletes the entry, so later reads return the default.
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Short and Byte are stored as int; reading with a Short or Byte default converts them
            // back through convert.
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set && isStringSet((Set<?>) value)) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            if (value instanceof Collection) {
                Iterator<?> it = ((Collection<?>) value).iterator();
                // The element type comes from the first element only; an empty collection or a
                // null first element records none, and the collection is read back raw.
                Object first = it.hasNext() ? it.next() : null;
                if (first != null) {
                    editor.putString(key + ELEMENT_SUFFIX, first.getClass().getName());
                }
            }
            editor.putString(key + CLASS_SUFFIX, value.getClass().getName());
            editor.putString(key, GsonFactory.getSingletonGson().toJson(value));
        }
        // apply writes to disk in the background, while reads in this process see the change at
        // once.
        editor.apply();
    }

    private static boolean isStringSet(Set<?> set) {
        for (Object o : set) {
            if (!(o instanceof String)) return false;
        }
        return true;
    }

    public void remove(String key) {
        remove(key, DEFAULT_STORE);
    }

    public void remove(String key, String store) {
        // The companion keys are removed with the value so no stale class name is left behind.
        sp(store).edit().remove(key).remove(key + ELEMENT_SUFFIX).remove(key + CLASS_SUFFIX).apply();
    }
}
