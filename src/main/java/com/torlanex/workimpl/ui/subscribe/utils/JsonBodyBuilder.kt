/*
 * Each add returns the builder so calls chain. build serializes the map as it stands each time it
 * is called, so one builder can keep growing after a build.
 */
package com.torlanex.workimpl.ui.subscribe.utils

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds a JSON request body from key/value pairs, in the order they are added. Null values are
 * left out of the JSON (Gson's default).
 */
class JsonBodyBuilder private constructor() {
    /**
     * Keeps insertion order; adding an existing key replaces its value but keeps its first
     * position.
     */
    private val values = LinkedHashMap<String, Any?>()

    fun add(key: String, value: Any?): JsonBodyBuilder {
        values[key] = value
        return this
    }

    /**
     * Uses a fresh Gson for each call; calling build twice yields two bodies with the same JSON.
     */
    fun build(): RequestBody = Gson().toJson(values).toRequestBody("application/json; charset=utf-8".toMediaType())

    companion object {
        @JvmStatic
        fun create(): JsonBodyBuilder = JsonBodyBuilder()
    }
}
