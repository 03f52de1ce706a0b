/*
 * peekBody copies at most 1 MiB without consuming the body. A larger body is cut off and, like any
 * non-JSON body, yields null.
 */
package com.jz.common.net.interceptor

import okhttp3.Response
import org.json.JSONObject

/**
 * 读取响应体(不消耗)中的业务码 "code"，不是 json 或没有 code 时返回 null
 */
fun Response.parseBusinessCode(): Int? {
    return try {
        val body = peekBody(1024L * 1024L).string()
        val json = JSONObject(body)
        if (json.has("code")) json.optInt("code") else null
    } catch (e: Exception) {
        null
    }
}
