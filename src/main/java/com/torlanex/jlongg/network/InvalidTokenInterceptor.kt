/*
 * Passes each request on unchanged; when the parsed business code is one of five listed values, it
 * reports the URL, all request headers and the Authorization header through TokenLogReportHelper,
 * then returns the same response.
 */
package com.torlanex.jlongg.network

import com.jz.common.net.interceptor.parseBusinessCode
import com.jz.common.utils.TokenLogReportHelper
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class InvalidTokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        val bizCode = response.parseBusinessCode()
        if (bizCode == 10006 || bizCode == 10007 || bizCode == 10020 || bizCode == 10032 || bizCode == 10035) {
            val url = request.url.toString()
            val header = request.headers.toString()
            // A missing Authorization header is reported as an empty string.
            val token = request.headers["Authorization"] ?: ""

            TokenLogReportHelper.sendLog(url, header, token)
        }
        return response
    }
}
