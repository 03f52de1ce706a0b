package com.torlanex.messagei.throwable

/**
 * 长连接请求在约定时间内没有收到响应
 */
class SocketResponseTimeoutException(message: String = "socket response timeout") : Exception(message)
