/*
 * Reads the current grayscale headers on every request and sets each one, replacing any header of
 * the same name. When none are stored, the request passes through untouched.
 */
package com.jz.common.net.interceptor

import com.jz.common.net.ApiGrayscaleTester
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 把灰度字段作为请求头添加到请求
 */
class ApiGrayscaleTestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = ApiGrayscaleTester.sInstance.getHeaders()
        if (headers.isEmpty()) return chain.proceed(chain.request())
        val builder = chain.request().newBuilder()
        headers.forEach { (k, v) -> builder.header(k, v) }
        return chain.proceed(builder.build())
    }
}
