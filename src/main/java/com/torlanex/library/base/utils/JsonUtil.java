/*
 * One shared Gson instance serves both directions, and parse failures become null.
 */
package com.torlanex.library.base.utils;

import com.google.gson.Gson;

/**
 * Gson helpers that return null instead of throwing on bad input.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String objectToJson(Object object) {
        // Gson writes a null object as the text "null".
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
