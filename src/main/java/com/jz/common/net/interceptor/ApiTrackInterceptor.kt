/*
 * Logs the method, path, HTTP status, business code and elapsed milliseconds for each call at
 * debug level. The time covers everything after this interceptor in the chain.
 */
package com.jz.common.net.interceptor

import com.jz.basic.log.LogProxy
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 接口跟踪：记录请求地址、耗时、http 状态码与业务码
 */
class ApiTrackInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        // The business code is peeked, so the caller still gets an unread response body.
        val response = chain.proceed(request)
        LogProxy.instance().d(
            "ApiTrack",
            "${request.method} ${request.url.encodedPath} http=${response.code} code=${response.parseBusinessCode()} ${System.currentTimeMillis() - start}ms"
        )
        return response
    }
}
