package com.torlanex.userimpl.ui.i

/**
 * 接收“我的”页未读总数变化(由宿主页面实现，用于底部标签角标)
 */
interface IMineUnreadTotalReceiver {
    /** 未读总数变化，null 视为 0 */
    fun onMineUnreadTotalChanged(unreadTotal: Int?)

    /** 移除一部分未读数 */
    fun onMineRemoveUnreadChanged(removeTotal: Int?)
}
