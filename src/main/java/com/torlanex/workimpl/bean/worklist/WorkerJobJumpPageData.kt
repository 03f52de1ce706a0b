package com.torlanex.workimpl.bean.worklist

/** 工人专属浏览跳转页面：type 0 进入名片/招工详情(pid)，否则进入企业专区(special_id) */
data class WorkerJobJumpPageData(
    var type:Int = 0,
    var url:String? = null,
    var pid:Int = 0,
    var special_id:Long = 0
)
