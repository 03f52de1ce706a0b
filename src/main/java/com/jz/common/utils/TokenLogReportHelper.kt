/*
 * Sends token-related events through LogProducerUtil: an invalid-token request at WARN and a login
 * result at INFO. INFO entries are dropped once configLevel is 2 or more.
 */
package com.jz.common.utils

/**
 * token 相关日志上报：token 失效的请求、登录结果
 */
object TokenLogReportHelper {
    @JvmStatic
    fun sendLog(url: String, header: String, token: String) {
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.WARN)
            .putContent("event", "token_invalid")
            .putContent("url", url)
            .putContent("header", header)
            .putContent("token", token)
            .sendLog()
    }

    @JvmStatic
    fun sendLoginInfoLog(loginInfo: String?) {
        // A null loginInfo is sent as an empty string.
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.INFO)
            .putContent("event", "login_info")
            .putContent("info", loginInfo)
            .sendLog()
    }
}
