package com.torlanex.workimpl.bean.publishrecruit

/** 招工页滚动展示数据 */
data class RecruitmentFakeData(
    var list:List<String>? = null,
    var count:Int? = null
)
