package com.torlanex.messagei.aroute

/**
 * message 组件路由地址
 */
object MessageARoutePath {
    /** 系统消息 */
    const val SYSTEM_MESSAGE_MAIN = "/message_impl/ui/system_message_activity"

    /** 消息炸弹 */
    const val GROUP_CHAT_BOMB_MAIN = "/message_impl/ui/group_chat_bomb_activity"
}
