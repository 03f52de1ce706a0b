package com.torlanex.userimpl.bean

/**
 * 账号注销原因(页面选项)
 */
data class CancellationReasonBean(
    var id: Int = 0,
    var name: String? = null,
    var isCheck: Boolean = false,
)
