/*
 * Builds the one app-wide Gson lazily under double-checked locking, with a factory that wraps the
 * adapters for strings, booleans and boxed or primitive numbers. The wrapper lets the normal
 * adapter read a value only when the json token can fit the field. Otherwise it consumes the value
 * and reports the field's type, path and token to the registered callback.
 */
package com.jz.basic.json.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 全局 Gson：基本类型及 String 字段遇到类型不符的值时跳过该值(保留默认值)并回调 {@link JsonParseCallback}
 */
public final class GsonFactory {
    /**
     * volatile so that a thread seeing it non-null also sees a fully built Gson.
     */
    private static volatile Gson sGson;
    private static volatile JsonParseCallback sCallback;

    private GsonFactory() {
    }

    public static void setJsonParseCallback(JsonParseCallback callback) {
        sCallback = callback;
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    // Checked again inside the lock so that two threads racing on first use build
                    // only one instance.
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return sGson;
    }

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<? super T> raw = type.getRawType();
            final boolean isString = raw == String.class;
            final boolean isBool = raw == boolean.class || raw == Boolean.class;
            // Any primitive except boolean and char counts as a number, as do java.lang number
            // classes; BigDecimal and other numbers outside java.lang keep Gson's own adapter.
            final boolean isNumber = raw.isPrimitive() && !isBool && raw != char.class
                    || Number.class.isAssignableFrom(raw) && raw.getName().startsWith("java.lang.");
            if (!isString && !isBool && !isNumber) {
                // Returning null lets Gson use its normal adapter for every other type.
                return null;
            }
            // The delegate is the adapter Gson would have used without this factory, so accepted
            // values parse exactly as before.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    // Tokens are accepted loosely: string fields take numbers and booleans as
                    // text, and booleans and numbers also take strings, while objects and arrays
                    // are rejected. For example, {"age":"abc"} for an int field passes this check
                    // but fails in the delegate.
                    boolean ok = token == JsonToken.NULL
                            || (isString && (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN))
                            || (isBool && (token == JsonToken.BOOLEAN || token == JsonToken.STRING))
                            || (isNumber && (token == JsonToken.NUMBER || token == JsonToken.STRING));
                    if (ok) {
                        try {
                            return delegate.read(in);
                        } catch (RuntimeException e) {
                            // 无法转为数字时该值仍未读出，下面跳过它
                        }
                    }
                    // The path is read before skipping so the callback names the offending field,
                    // such as $.age.
                    String path = in.getPath();
                    // skipValue consumes the whole value, nested objects included, so parsing
                    // resumes at the next field.
                    in.skipValue();
                    // Read into a local so a concurrent setJsonParseCallback(null) cannot clear it
                    // between the check and the call.
                    JsonParseCallback callback = sCallback;
                    if (callback != null) {
                        callback.onTypeException(type, path, token);
                    }
                    return null;
                }
            };
        }
    }
}
