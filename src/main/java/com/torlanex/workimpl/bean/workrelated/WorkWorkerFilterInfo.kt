package com.torlanex.workimpl.bean.workrelated

/** 服务端保存的找活/找工人筛选 */
data class WorkWorkerFilterInfo(
    var job:List<WorkFilterInfo>? = null,
    var worker:List<WorkFilterInfo>? = null
)
