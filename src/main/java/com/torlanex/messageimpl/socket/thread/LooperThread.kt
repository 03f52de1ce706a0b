/*
 * HandlerThread whose handler is usable once start() returns, because reading looper there waits
 * until the thread has prepared it.
 */
package com.torlanex.messageimpl.socket.thread

import android.os.Handler
import android.os.HandlerThread

/**
 * 带 Looper 的后台线程：start() 之后 [handler] 可用，用于延时重连等任务
 */
class LooperThread(name: String = "socket-looper") : HandlerThread(name) {

    /** Looper 就绪前为 null */
    @Volatile
    var handler: Handler? = null
        private set

    override fun onLooperPrepared() {
        // Runs on this thread once its Looper exists; both assignments wrap the same Looper.
        handler = Handler(looper)
    }

    @Synchronized
    override fun start() {
        super.start()
        // 等待 Looper 就绪，让 start() 之后立即可以投递任务
        handler = Handler(looper)
    }
}
