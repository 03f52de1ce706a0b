/*
 * Passes each request to the next interceptor unchanged and returns its response as it is.
 */
package com.jz.common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求参数加密。加密方案与密钥不在本工程中，请求按原样发出。
 */
class ReqEncryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
