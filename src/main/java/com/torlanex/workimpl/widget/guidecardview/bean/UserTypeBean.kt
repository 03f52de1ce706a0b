package com.torlanex.workimpl.widget.guidecardview.bean

/** 引导卡片里的用户类型：typeCode 1 个人、2 班组、3 突击队 */
data class UserTypeBean(
    var typeText: String? = null,
    var typeCode: String? = null,
    var isSelect: Boolean = false
)
