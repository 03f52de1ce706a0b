/*
 * Sends a WARN log through LogProducerUtil for each failed call. A network IOException is logged
 * with code -1 and rethrown. A non-2xx response is logged with its status and message and still
 * returned to the caller.
 */
package com.jz.common.net.interceptor

import com.jz.common.utils.LogProducerUtil
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 埋点上报请求失败(网络异常或 http 非 2xx)时记录日志
 */
class MeerkatNetErrorReporterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            report(request.url.toString(), -1, e.toString())
            throw e
        }
        if (!response.isSuccessful) report(request.url.toString(), response.code, response.message)
        return response
    }

    /**
     * The level is set on the shared LogProducerUtil instance before each entry is built and sent.
     */
    private fun report(url: String, code: Int, message: String) {
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.WARN)
            .putContent("event", "meerkat_upload_failed")
            .putContent("url", url)
            .putContent("code", code)
            .putContent("message", message)
            .sendLog()
    }
}
