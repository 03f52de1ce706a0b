/*
 * Keeps the grayscale header fields in memory and also persists them as JSON in DataStoreProxy
 * under one key, so they survive a restart. resetHeader replaces both copies. getHeaders serves
 * the memory copy and, on first use, reloads it from storage through fixedCache.
 */
package com.jz.common.net

import com.google.gson.reflect.TypeToken
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy

/**
 * 接口灰度测试：登录时后台下发的灰度字段，作为请求头随每个请求带给后台(见 ApiGrayscaleTestInterceptor)
 */
class ApiGrayscaleTester private constructor() {

    @Volatile
    private var headers: Map<String, String>? = null

    /**
     * 替换灰度字段并保存
     */
    fun resetHeader(map: Map<String, Any?>?) {
        val temp = LinkedHashMap<String, String>()
        // Drops empty keys and null values and turns the rest into strings, so {"a": 1, "": 2,
        // "b": null} becomes {"a": "1"}.
        map?.forEach { (k, v) -> if (k.isNotEmpty() && v != null) temp[k] = v.toString() }
        headers = temp
        DataStoreProxy.instance().putValue(KEY_API_GRAYSCALE_HEADERS, JsonProxy.instance().toJson(temp))
    }

    /**
     * 从保存的数据恢复灰度字段
     */
    fun fixedCache() {
        // Any read or parse failure yields an empty map, never null, so getHeaders goes to storage
        // only once.
        headers = try {
            val json = DataStoreProxy.instance().getValue(KEY_API_GRAYSCALE_HEADERS, "")
            if (json.isNullOrEmpty()) emptyMap()
            else JsonProxy.instance().fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    fun getHeaders(): Map<String, String> = headers ?: run {
        fixedCache()
        headers.orEmpty()
    }

    companion object {
        private const val KEY_API_GRAYSCALE_HEADERS = "common_api_grayscale_headers"

        @JvmField
        val sInstance: ApiGrayscaleTester = ApiGrayscaleTester()

        @JvmStatic
        fun getSInstance(): ApiGrayscaleTester = sInstance

        @JvmStatic
        val instance: ApiGrayscaleTester
            get() = sInstance
    }
}
