/*
 * Adapts the shared IWebSocketController interface to the WebSocketManager singleton and forwards
 * each call unchanged. Every method except init calls getInstance, which throws unless
 * WebSocketManager.init has already run with the Application. init here does nothing, so that
 * registration has to happen before the first connect, register or send.
 */
package com.torlanex.messageimpl.socket

import android.content.Context
import com.torlanex.messagei.bean.SocketCallback
import com.torlanex.messagei.bean.SocketReq
import com.jz.common.interfaci.IWebSocketController
import com.jz.common.interfaci.i.MsgCmdFilter
import com.jz.common.interfaci.i.OnMsgReceiveOrigin

class WebSocketControlImpl: IWebSocketController {
    override fun init(context: Context) {
    }

    override fun connect() {
        WebSocketManager.getInstance().connect()
    }

    override fun disconnect() {
        WebSocketManager.getInstance().disconnect()
    }

    override fun registerReceiver(onMsgReceiveOrigin: OnMsgReceiveOrigin?, msgCmdFilter: MsgCmdFilter?) {
        WebSocketManager.getInstance().registerReceiver(onMsgReceiveOrigin, msgCmdFilter)
    }

    override fun unregisterReceiver(onMsgReceiveOrigin: OnMsgReceiveOrigin?) {
        WebSocketManager.getInstance().unregisterReceiver(onMsgReceiveOrigin)
    }

    /**
     * Returns false when no socket is open or OkHttp refuses the frame, even though a callback may
     * already be registered.
     */
    override fun send(req: SocketReq, callback: SocketCallback?): Boolean {
        return WebSocketManager.getInstance().send(req, callback)
    }
}
