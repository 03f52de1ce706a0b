package com.torlanex.workimpl.bean.publishrecruit

/** 提交结果：status 为招工审核状态 */
data class StatusBean(
    var status:Int = 0
)
