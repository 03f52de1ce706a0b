package com.jz.common.interfaci.i

/**
 * 长连接原始消息与连接状态回调
 */
interface OnMsgReceiveOrigin {
    fun onMessageReceive(message: String?)
    fun onSocketOpen(status: Int?, message: String?)
    fun onSocketClose(code: Int, reason: String?)
    fun onSocketError(t: Throwable?)
}
