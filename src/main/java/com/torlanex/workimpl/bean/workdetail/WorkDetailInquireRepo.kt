package com.torlanex.workimpl.bean.workdetail

import com.google.gson.annotations.SerializedName

/**
 * 招工详情页的快速提问项。clicked 为 1 表示已推送进 IM，不再展示。
 */
data class WorkDetailInquireRepo(
    var id: Long = 0,
    var name: String? = null,
    @SerializedName("chat_text") var chatText: String? = null,
    var clicked: Int = 0
) {
    /** 列表展示的文字：有名称用名称，否则用提问内容 */
    fun showItemName(): String = name?.takeIf { it.isNotEmpty() } ?: chatText.orEmpty()
}
