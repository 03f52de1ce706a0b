package com.torlanex.workimpl.bean.workerlist

/** 招工刷新状态 */
data class WorkRefreshedBean(
    var refreshed:Int? = null,
    var pid:Long? = null
)
