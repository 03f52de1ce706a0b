package com.torlanex.messagei.bean

/**
 * socket发送后的接收回调
 */
interface SocketCallback {

    /** 服务器端消息响应 */
    fun onResponse(req: SocketReq, resp: String)

    /** 发送或响应超时 */
    fun onError(errorCode: Int, throwable: Throwable)
}
