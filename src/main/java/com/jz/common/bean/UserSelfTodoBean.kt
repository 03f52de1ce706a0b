package com.jz.common.bean

/**
 * 用户待办消息
 */
data class UserSelfTodoBean(
    var id: Int? = null,
    var msg_id: Long? = null,
    var title: String? = null,
    var content: String? = null,
    var sort: Int? = null
)
