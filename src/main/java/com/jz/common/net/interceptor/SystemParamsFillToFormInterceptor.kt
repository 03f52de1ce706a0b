/*
 * Rebuilds form bodies to add the token, uid and os fields that the request lacks. Requests
 * without a FormBody go through as they are.
 */
package com.jz.common.net.interceptor

import com.jz.common.mamanger.UserManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 系统参数填充到表单：表单请求补上 token、uid、os(已有的字段不覆盖)
 */
class SystemParamsFillToFormInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        if (body !is FormBody) return chain.proceed(request)
        val names = (0 until body.size).map { body.name(it) }.toSet()
        val builder = FormBody.Builder()
        // Copies fields in their encoded form so that existing values are not encoded a second
        // time.
        for (i in 0 until body.size) builder.addEncoded(body.encodedName(i), body.encodedValue(i))
        // The form carries the bare token, so "A abc" and "Bearer abc" both become "abc".
        val token = SystemParams.token().removePrefix("A ").removePrefix("Bearer ")
        if ("token" !in names && token.isNotEmpty()) builder.add("token", token)
        val uid = UserManager.getUserId()
        if ("uid" !in names && uid.isNotEmpty()) builder.add("uid", uid)
        if ("os" !in names) builder.add("os", "A")
        return chain.proceed(request.newBuilder().method(request.method, builder.build()).build())
    }
}
