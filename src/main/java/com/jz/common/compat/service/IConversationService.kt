package com.jz.common.compat.service

import com.jz.scaffold.keel.service.IService

/**
 * 会话本地消息
 */
interface IConversationService : IService {
    /** 更新本地报名消息的处理状态 */
    fun updateLocalMessageStatus(groupId: String, signUpId: Long, status: Int)
}
