package com.torlanex.workimpl.bean

/** 重新发布招工结果：status 为新的审核状态 */
data class MyRecruitRestBean(
    var status:Int? = null
)
