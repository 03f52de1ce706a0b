/*
 * Parses a legacy list answer with Gson's tree API: the root must be a JSON object, the scalar
 * fields are read by hand, and each element of values is mapped to the item class one at a time.
 * Mapping element by element lets the caller pass a plain Class, so no type token for List of T is
 * needed despite erasure.
 */
package com.torlanex.jlongg.main.bean.status;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy list answer: state (0 failure), values (the list) and, on failure, errno and errmsg.
 */
public class CommonListJson<T> {
    private int state;
    private List<T> values;
    private String errno;
    private String errmsg;

    /** Parses the answer, reading each item of values as clazz. */
    public static <T> CommonListJson<T> fromJson(String json, Class<T> clazz) {
        // Throws if the text is not valid JSON or the root is not an object; nothing here catches
        // that.
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        CommonListJson<T> result = new CommonListJson<>();
        // A missing or null state reads as 0, the failure value, so an answer without state counts
        // as failed.
        result.state = root.has("state") && !root.get("state").isJsonNull() ? root.get("state").getAsInt() : 0;
        result.errno = root.has("errno") && !root.get("errno").isJsonNull() ? root.get("errno").getAsString() : null;
        result.errmsg = root.has("errmsg") && !root.get("errmsg").isJsonNull() ? root.get("errmsg").getAsString() : null;
        JsonElement values = root.get("values");
        // values stays null, not empty, when it is absent or not an array, so callers must
        // null-check getValues; an empty array gives an empty list.
        if (values != null && values.isJsonArray()) {
            Gson gson = new Gson();
            result.values = new ArrayList<>();
            for (JsonElement e : (JsonArray) values) {
                // Each element goes through Gson separately, so a single bad element throws and no
                // partial list is returned.
                result.values.add(gson.fromJson(e, clazz));
            }
        }
        return result;
    }

    public int getState() {
        return state;
    }

    public List<T> getValues() {
        return values;
    }

    public String getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
