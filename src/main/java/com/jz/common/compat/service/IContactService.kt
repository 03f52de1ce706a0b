/*
 * Service contract that exposes the message socket state and a request to reconnect at once.
 */
package com.jz.common.compat.service

import com.jz.scaffold.keel.service.IService

/**
 * 消息长连接状态("socket_open" 为已连接)
 */
interface IContactService : IService {
    val socketState: String?

    /** 长连接未连上时立即重连 */
    fun reconnectNow()
}
