/*
 * Single shared log builder. setLevel clears the fields and starts an entry, putContent adds
 * fields, and sendLog hands a copy to client and clears. All three share one contents map, so one
 * chain must finish before another starts; each call is synchronized only on its own.
 */
package com.jz.common.utils

import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy

/**
 * 业务日志上报：setLevel(...).putContent(...).sendLog()。
 * 只发送级别不低于配置级别(configLevel，系统配置 sls_level)的日志；client 为空时不发送。
 */
class LogProducerUtil private constructor() {

    enum class LogLevel(val value: Int) { DEBUG(0), INFO(1), WARN(2), ERROR(3) }

    /** 日志输出端，未设置时不发送 */
    interface LogClient {
        fun send(level: LogLevel, contents: Map<String, String>)
    }

    /**
     * Defaults to writing through LogProxy; assigning null turns sending off.
     */
    var client: LogClient? = object : LogClient {
        override fun send(level: LogLevel, contents: Map<String, String>) {
            LogProxy.instance().i("LogProducer", "[$level] $contents")
        }
    }

    /** 最低级别 */
    val lowestLevel: Int = LogLevel.DEBUG.value

    /** 配置的上报级别 */
    var configLevel: Int = DataStoreProxy.instance().getValue("sls_level_value", lowestLevel)

    private var level: LogLevel = LogLevel.INFO
    private val contents = LinkedHashMap<String, String>()

    @Synchronized
    fun setLevel(level: LogLevel): LogProducerUtil {
        this.level = level
        contents.clear()
        return this
    }

    @Synchronized
    fun putContent(key: String, value: Any?): LogProducerUtil {
        // Null values are stored as an empty string. A repeated key keeps its first position and
        // takes the newest value.
        contents[key] = value?.toString() ?: ""
        return this
    }

    @Synchronized
    fun sendLog() {
        val c = client
        // For example, configLevel 2 sends WARN and ERROR and drops DEBUG and INFO.
        if (c != null && level.value >= configLevel) {
            // Passes a copy, so clearing contents afterwards does not empty what the client
            // received.
            c.send(level, LinkedHashMap(contents))
        }
        // Cleared even when the entry was dropped.
        contents.clear()
    }

    companion object {
        private val INSTANCE by lazy { LogProducerUtil() }

        @JvmStatic
        fun getInstance(): LogProducerUtil = INSTANCE
    }
}
