package com.torlanex.userimpl.bean

import java.io.Serializable

/**
 * 找回账号问题的一个选项：cid 为选项 id，options 为选项文案
 */
data class QuestionBean(
    var cid: String = "",
    var options: String = "",
) : Serializable {
    /** 选项标识：第 2 步所选功能以此拼成 cids("1" 记工 时有第 4 步) */
    val label: String
        get() = cid

    /** 是否被选中(仅本地使用) */
    @Transient
    var isSelected: Boolean = false
}
