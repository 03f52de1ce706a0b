package com.torlanex.workimpl.bean.workerlist

/** 找工人最新数量 */
data class FindWorkerNewestCount(
    var count:Int = 0
)
