package com.torlanex.workimpl.common.databus.bean

/** 找工人当前筛选条件（城市、工种、应聘类型、所选招工、tab 位置） */
data class FindWorkerFilterTerm(
    val cityCode: String?,
    val workTypeCode: String?,
    val userTypeCode: Int?,
    val showPid: Int?,
    val tabPosition: Int
)
