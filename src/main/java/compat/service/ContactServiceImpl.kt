/*
 * Tracks the message socket's last state by registering a receiver whose open, close and error
 * callbacks overwrite socketState.
 */
package compat.service

import android.content.Context
import com.jz.common.compat.service.IContactService
import com.jz.common.interfaci.IWebSocketController
import com.jz.common.interfaci.WebSocketControlUtil
import com.jz.common.interfaci.i.OnMsgReceiveOrigin
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * 消息长连接状态(/app/compat/contact_service)：从长连接的回调记下最近一次状态，
 * 未收到任何回调前为 null。
 */
class ContactServiceImpl : IContactService {
    /**
     * Volatile, so a read on another thread sees the latest callback's write.
     */
    @Volatile
    override var socketState: String? = null
        private set

    private val receiver = object : OnMsgReceiveOrigin {
        // Incoming messages leave the state unchanged.
        override fun onMessageReceive(message: String?) {}

        override fun onSocketOpen(status: Int?, message: String?) {
            socketState = "socket_open"
        }

        override fun onSocketClose(code: Int, reason: String?) {
            socketState = "socket_close"
        }

        override fun onSocketError(t: Throwable?) {
            socketState = "socket_error"
        }
    }

    override fun init(context: Context) {
        // Until init runs, no callback arrives and socketState stays null.
        WebSocketControlUtil.registerReceiver(receiver, null)
    }

    override fun reconnectNow() {
        // Does nothing when no IWebSocketController is registered.
        ServiceHelper.getServiceProvider(IWebSocketController::class.java)?.connect()
    }
}
