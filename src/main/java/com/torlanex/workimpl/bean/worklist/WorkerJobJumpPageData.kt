package com.torlanex.workimpl.bean.worklist

/** 工人专属浏览跳转页面 */
data class WorkerJobJumpPageData(
    var type:Int = 0,
    var url:String? = null
)
