package com.torlanex.workimpl.bean.workerlist

/** 今日看过/联系过的工人数量（找工人弹窗） */
data class LookAndContactWorkerBean(
    var viewNum:Int? = null,
    var contactNum:Int? = null,
    var jobNum:Int? = null,
    var diffKindViewNum:Int? = null
)
