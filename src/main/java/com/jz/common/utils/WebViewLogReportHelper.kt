/*
 * Logs web-view resource-cache events at DEBUG, which LogProducerUtil sends only when configLevel
 * is 0. Null arguments become empty strings.
 */
package com.jz.common.utils

/**
 * H5 资源缓存日志上报
 */
object WebViewLogReportHelper {
    @JvmStatic
    fun sendLog(url: String?, fileName: String?, sourceType: String?, logMessage: String?) {
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.DEBUG)
            .putContent("event", "webview_resource")
            .putContent("url", url)
            .putContent("file_name", fileName)
            .putContent("source_type", sourceType)
            .putContent("message", logMessage)
            .sendLog()
    }
}
