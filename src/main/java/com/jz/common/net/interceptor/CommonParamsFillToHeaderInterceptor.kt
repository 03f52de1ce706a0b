/*
 * Adds the SystemParams headers to each request but keeps any header already set on it, so a
 * per-request value wins over the shared one.
 */
package com.jz.common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共参数填充到请求头(全局拦截器，与 SystemParamsFillToHeaderInterceptor 相同的参数，已有的头不覆盖)
 */
class CommonParamsFillToHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        SystemParams.headers().forEach { (k, v) -> if (request.header(k) == null) builder.header(k, v) }
        return chain.proceed(builder.build())
    }
}
