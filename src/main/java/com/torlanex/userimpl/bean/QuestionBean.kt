package com.torlanex.userimpl.bean

import java.io.Serializable

/**
 * 找回账号问题的一个选项：cid 为选项 id，options 为选项文案
 */
data class QuestionBean(
    var cid: String = "",
    var options: String = "",
) : Serializable {
    /** 展示文案 */
    val label: String
        get() = options

    /** 是否被选中(仅本地使用) */
    @Transient
    var isSelected: Boolean = false
}
