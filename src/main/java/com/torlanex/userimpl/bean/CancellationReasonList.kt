package com.torlanex.userimpl.bean

/**
 * 账号注销原因(服务端列表项)
 */
data class CancellationReasonList(
    var id: Int = 0,
    var name: String? = null,
)
