package com.jz.common.interfaci

import com.jz.common.interfaci.i.MsgCmdFilter
import com.jz.common.interfaci.i.OnMsgReceiveOrigin
import com.jz.scaffold.keel.service.ServiceHelper
import com.torlanex.messagei.bean.SocketReq

/**
 * 经 IWebSocketController 使用长连接；没有提供者时不做任何事
 */
object WebSocketControlUtil {
    private fun controller() = ServiceHelper.getServiceProvider(IWebSocketController::class.java)

    @JvmStatic
    fun send(req: SocketReq): Boolean = controller()?.send(req, null) ?: false

    @JvmStatic
    fun registerReceiver(receiver: OnMsgReceiveOrigin, filter: MsgCmdFilter?) {
        controller()?.registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregisterReceiver(receiver: OnMsgReceiveOrigin) {
        controller()?.unregisterReceiver(receiver)
    }
}
