/*
 * Thin front over the shared Gson from GsonFactory, so every parse here skips mismatched primitive
 * and string values instead of failing.
 */
package com.jz.basic.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jz.basic.json.factory.GsonFactory;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Json 解析代理(Gson)
 */
public class JsonProxy {
    private static final JsonProxy INSTANCE = new JsonProxy();

    private JsonProxy() {
    }

    public static JsonProxy instance() {
        return INSTANCE;
    }

    private Gson gson() {
        return GsonFactory.getSingletonGson();
    }

    public String toJson(Object obj) {
        return gson().toJson(obj);
    }

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson().fromJson(json, clazz);
    }

    public <T> T fromJson(String json, Type type) {
        return gson().fromJson(json, type);
    }

    /**
     * json 数组转 List，json 为空时返回 null
     */
    public <T> List<T> jsonToList(String json, Class<T> clazz) {
        // Builds List<T> through TypeToken so the items become T rather than Gson's default maps.
        return gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
