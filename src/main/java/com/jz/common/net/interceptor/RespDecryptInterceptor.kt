/*
 * Returns the response from the rest of the chain unchanged, with no step applied to its body.
 */
package com.jz.common.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 响应结果解密。解密方案与密钥不在本工程中，响应按原样返回(明文响应可直接解析)。
 */
class RespDecryptInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
