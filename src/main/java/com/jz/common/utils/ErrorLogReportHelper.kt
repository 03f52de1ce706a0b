/*
 * Sends one ERROR-level event with the app version through the shared LogProducerUtil. ERROR
 * passes any configured level from 0 to 3.
 */
package com.jz.common.utils

/**
 * 错误日志上报(ERROR 级别)
 */
object ErrorLogReportHelper {
    @JvmStatic
    @JvmOverloads
    fun sendErrorLog(event: String, errorCode: Int?, errorInfo: String?, levelCode: String? = null, isLogin: String? = null) {
        val log = LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.ERROR)
            .putContent("event", event)
            .putContent("error_code", errorCode)
            .putContent("error_info", errorInfo)
            .putContent("appVersion", LogConfig.getInstance().appVersionName)
        // The optional fields are added only when non-null, whereas a null errorCode or errorInfo
        // is still sent as an empty string.
        if (levelCode != null) log.putContent("level_code", levelCode)
        if (isLogin != null) log.putContent("is_login", isLogin)
        log.sendLog()
    }
}
