/*
 * Socket constants. The heartbeat period sets the OkHttp ping interval, and the scheme, host and
 * path form the default connection URL.
 */
package com.torlanex.messageimpl.socket.constance

object SocketConfig {

    /**
     * 重连间隔, 单位毫秒
     */
    val RETRY_CYCLE_MS = arrayOf(1000L, 1000L, 2000L, 3000L, 5000L, 8000L)

    /** 间隔时间 */
    const val HEARTBEAT_CYCLE_SECOND = 25

    /** websocket 用的协议 */
    const val SOCKET_SCHEME = "wss://"

    /** 消息服务器地址 */
    const val SOCKET_HOST = "msg.example/"

    /**
     * websocket连接路径
     */
    const val SOCKET_PATH = "ws"
}
