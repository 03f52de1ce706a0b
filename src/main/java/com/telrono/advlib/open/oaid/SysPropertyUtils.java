/*
 * Reads one Android system property by reflection and never throws, answering defaultValue on any
 * failure.
 */
package com.telrono.advlib.open.oaid;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties is hidden, so it is reached by
 * reflection).
 */
public final class SysPropertyUtils {
    /**
     * Private constructor, so the class cannot be instantiated.
     */
    private SysPropertyUtils() {
    }

    /** The property's value, or defaultValue when it is unset or cannot be read. */
    public static String get(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The receiver is null because SystemProperties.get is static; for an unset key it
            // returns the defaultValue passed in.
            String value = (String) get.invoke(null, key, defaultValue);
            return value == null ? defaultValue : value;
        } catch (Exception e) {
            // Any reflection failure, such as the class or method being unavailable, also yields
            // defaultValue.
            return defaultValue;
        }
    }
}
