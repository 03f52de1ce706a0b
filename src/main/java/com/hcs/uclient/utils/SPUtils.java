/*
 * Reads and writes typed values in SharedPreferences, defaulting to FILE_NAME and to the
 * application context when null is passed. put picks the editor method from the value's runtime
 * type. get reads the raw stored map and uses convert to reshape a mismatched value into the
 * default's type. The named flag helpers build keys from fixed prefixes and go through these same
 * paths, so a Boolean default always yields a Boolean.
 */
package com.hcs.uclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * SharedPreferences 工具，默认文件 "jlongg"。读取时按默认值的类型转换已存的值(如 Boolean 与 0/1 互转)。
 */
public final class SPUtils {
    public static final String FILE_NAME = "jlongg";
    private static final String KEY_FIRST_LOGIN_SIGN = "package_first_login_sign";

    private SPUtils() {
    }

    /**
     * Fallback context taken from the shared application holder, used whenever a caller passes
     * null.
     */
    private static Context app() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    private static SharedPreferences sp(Context context, String fileName) {
        return (context != null ? context : app()).getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static void put(Context context, String key, Object value, String fileName) {
        SharedPreferences.Editor editor = sp(context, fileName).edit();
        // A null value removes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            // The cast is unchecked, so the set's elements must be Strings.
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Other types, such as Double, are stored as their toString text. get with a Double
            // default turns "2.5" back into 2.5 through convert.
            editor.putString(key, value.toString());
        }
        // apply() writes to disk in the background. A get right afterwards already sees the new
        // value in memory.
        editor.apply();
    }

    public static void put(Context context, String key, Object value) {
        put(context, key, value, FILE_NAME);
    }

    public static void put(String key, Object value) {
        put(null, key, value, FILE_NAME);
    }

    /**
     * @return 已存的值(转换为默认值的类型)，不存在时返回默认值
     */
    public static Object get(Context context, String key, Object defaultValue, String fileName) {
        // getAll exposes the stored object with its original type, so the type check below can run
        // before any conversion.
        Object value = sp(context, fileName).getAll().get(key);
        if (value == null) return defaultValue;
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) return value;
        try {
            return convert(value, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue, FILE_NAME);
    }

    public static Object get(String key, Object defaultValue) {
        return get(null, key, defaultValue, FILE_NAME);
    }

    public static int getInt(String key, int defaultValue) {
        // The cast holds because convert returns an int for an Integer default, or else the
        // default itself.
        return (Integer) get(null, key, defaultValue, FILE_NAME);
    }

    public static String getString(String key, String defaultValue, String fileName) {
        return (String) get(null, key, defaultValue, fileName);
    }

    public static void remove(Context context, String key, String fileName) {
        sp(context, fileName).edit().remove(key).apply();
    }

    /**
     * Worked cases: "3.7" with default 0 gives 3 (truncated); true with default 0L gives 1L; 0
     * with default false gives false; "TRUE" or "1" with default false gives true; a Set with a
     * Boolean default gives the default. Numbers pass through double, so large longs lose
     * precision, and out-of-range values clamp to the int limits.
     */
    private static Object convert(Object value, Object def) {
        if (def instanceof String) return String.valueOf(value);
        if (def instanceof Boolean) {
            if (value instanceof Number) return ((Number) value).intValue() != 0;
            if (value instanceof String) return Boolean.parseBoolean((String) value) || "1".equals(value);
            return def;
        }
        if (def instanceof Number) {
            double d;
            if (value instanceof Number) d = ((Number) value).doubleValue();
            else if (value instanceof Boolean) d = (Boolean) value ? 1 : 0;
            else d = Double.parseDouble(String.valueOf(value).trim());
            if (def instanceof Integer) return (int) d;
            if (def instanceof Long) return (long) d;
            if (def instanceof Float) return (float) d;
            if (def instanceof Double) return d;
        }
        return def;
    }

    /**
     * key 加上当前登录用户的 uid，使每个账号分开存储
     */
    public static String getKeyWithUid(String key) {
        // uid is read as a String, so a numeric uid becomes its text. With no uid stored, the key
        // simply ends in "_".
        return key + "_" + get(null, "uid", "", FILE_NAME);
    }

    /**
     * 记录已登录过(不再是首次下载后的登录)
     */
    public static void setFirstLoginSign(Context context) {
        // Writing false makes getFirstLoginSign, whose default is true, report false from then on.
        put(context, KEY_FIRST_LOGIN_SIGN, false, FILE_NAME);
    }

    /**
     * @return 是否还未登录过
     */
    public static boolean getFirstLoginSign(Context context) {
        return (Boolean) get(context, KEY_FIRST_LOGIN_SIGN, true, FILE_NAME);
    }

    /** 找活聊天弹窗是否已标记 */
    public static boolean getCallChatFindJobDialogStatus(Context context, String key) {
        // Each dialog has its own prefix plus key, so flags for different keys are independent.
        // Unset flags read false.
        return (Boolean) get(context, "call_chat_find_job_dialog_" + key, false, FILE_NAME);
    }

    /** 找工人聊天弹窗是否已标记 */
    public static boolean getCallChatFindWorkerDialogStatus(Context context, String key) {
        return (Boolean) get(context, "call_chat_find_worker_dialog_" + key, false, FILE_NAME);
    }

    /** 聊天提示弹窗是否已取消(取消后不再弹) */
    public static boolean getCallChatTipsDialogStatus(Context context, String key) {
        return (Boolean) get(context, "call_chat_tips_dialog_" + key, false, FILE_NAME);
    }

    /** 取消聊天提示弹窗，之后不再弹 */
    public static void cancelCallChatTipsDialogStatus(Context context, String key) {
        // Writes true under the same key that getCallChatTipsDialogStatus reads.
        put(context, "call_chat_tips_dialog_" + key, true, FILE_NAME);
    }

    /** 拨打工人电话弹窗是否已标记 */
    public static boolean getCallPhoneWorkerDialogStatus(Context context) {
        return (Boolean) get(context, "call_phone_worker_dialog", false, FILE_NAME);
    }
}
