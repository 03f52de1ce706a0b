/*
 * Process-wide singleton that owns the receiver map and one OkWebSocketClient, which reads that
 * same map to dispatch incoming frames. init must run before getInstance, and later init calls
 * return the first instance and ignore their argument. Registering a listener again replaces its
 * filter, and null listeners are ignored.
 */
package com.torlanex.messageimpl.socket

import android.app.Application
import com.torlanex.messagei.bean.SocketCallback
import com.torlanex.messagei.bean.SocketReq
import com.torlanex.messageimpl.socket.okhttp.OkWebSocketClient
import com.jz.common.interfaci.i.MsgCmdFilter
import com.jz.common.interfaci.i.OnMsgReceiveOrigin
import java.util.concurrent.ConcurrentHashMap

class WebSocketManager private constructor(val application: Application) {

    companion object {

        @Volatile
        private var sInstance: WebSocketManager? = null

        /**
         * Used when a receiver registers without a filter, so it gets every message, including
         * those with no parseable cmd.
         */
        private val sAllAllowFilter = object: MsgCmdFilter {
            override fun filter(cmd: Int?): Boolean = true
        }

        @JvmStatic
        fun init(application: Application) = sInstance ?: synchronized(WebSocketManager::class.java) { sInstance ?: WebSocketManager(application).also { sInstance = it } }

        @JvmStatic
        fun getInstance() = sInstance ?: throw RuntimeException("Must call WebSocketManager#init(application) before call other functions")
    }

    /**
     * Concurrent map, because OkHttp listener threads iterate it while callers register or
     * unregister.
     */
    private val mReceivers = ConcurrentHashMap<OnMsgReceiveOrigin, MsgCmdFilter>()
    private val mWebSocketClient = OkWebSocketClient(application, mReceivers)

    fun connect() {
        mWebSocketClient.connect()
    }

    fun disconnect() {
        mWebSocketClient.disconnect()
    }

    fun registerReceiver(onMsgReceiveOrigin: OnMsgReceiveOrigin?, msgCmdFilter: MsgCmdFilter?) {
        onMsgReceiveOrigin ?: return
        mReceivers[onMsgReceiveOrigin] = msgCmdFilter ?: sAllAllowFilter
    }

    fun unregisterReceiver(onMsgReceiveOrigin: OnMsgReceiveOrigin?) {
        onMsgReceiveOrigin ?: return
        mReceivers.remove(onMsgReceiveOrigin)
    }


    fun send(req: SocketReq, callback: SocketCallback?): Boolean {
        return mWebSocketClient.send(req, callback)
    }
}
