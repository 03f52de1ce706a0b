package com.jz.common.interfaci

import com.jz.common.interfaci.i.MsgCmdFilter
import com.jz.common.interfaci.i.OnMsgReceiveOrigin
import com.jz.scaffold.keel.service.IService
import com.torlanex.messagei.bean.SocketCallback
import com.torlanex.messagei.bean.SocketReq

/**
 * 消息长连接控制(由消息模块提供)
 */
interface IWebSocketController : IService {
    fun connect()
    fun disconnect()
    fun registerReceiver(onMsgReceiveOrigin: OnMsgReceiveOrigin?, msgCmdFilter: MsgCmdFilter?)
    fun unregisterReceiver(onMsgReceiveOrigin: OnMsgReceiveOrigin?)

    /** 发送请求，callback 为 null 时不等待回复；未连接时返回 false */
    fun send(req: SocketReq, callback: SocketCallback?): Boolean
}
