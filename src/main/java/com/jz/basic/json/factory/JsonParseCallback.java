/*
 * Receives skipped-value reports from GsonFactory; fieldName carries the json path, such as
 * $.user.age.
 */
package com.jz.basic.json.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/**
 * 字段类型与后台返回类型不一致时的回调
 */
public interface JsonParseCallback {
    void onTypeException(TypeToken<?> fieldType, String fieldName, JsonToken jsonToken);
}
