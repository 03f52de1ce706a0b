/*
 * Times each call from callStart and, if the call fails, sends a WARN log with the URL, the
 * elapsed time and the exception.
 */
package com.jz.common.net.listener

import com.jz.common.utils.LogProducerUtil
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * 网络请求事件：请求失败时上报地址、耗时与异常
 */
class OkHttpEventListener : EventListener() {
    /**
     * Set in callStart; callFailed measures its cost from this value.
     */
    private var startMillis = 0L

    override fun callStart(call: Call) {
        startMillis = System.currentTimeMillis()
    }

    override fun callFailed(call: Call, ioe: IOException) {
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.WARN)
            .putContent("event", "http_call_failed")
            .putContent("url", call.request().url.toString())
            .putContent("cost", System.currentTimeMillis() - startMillis)
            .putContent("exception", ioe.toString())
            .sendLog()
    }

    /**
     * Because the factory makes a new listener per call, startMillis is never shared between
     * concurrent calls.
     */
    companion object {
        /** 每个请求一个监听 */
        @JvmField
        val FACTORY: EventListener.Factory = EventListener.Factory { OkHttpEventListener() }
    }
}
