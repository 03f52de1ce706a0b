/*
 * add returns the map itself so calls chain; a null key or value skips the put, and a repeated key
 * overwrites.
 */
package com.torlanex.library.core.http;

import java.util.HashMap;

/**
 * Request parameters. Null values are left out, so an absent optional field is not sent.
 */
public class ParamHashMap extends HashMap<String, Object> {

    public ParamHashMap add(String key, Object value) {
        if (key != null && value != null) {
            put(key, value);
        }
        return this;
    }
}
