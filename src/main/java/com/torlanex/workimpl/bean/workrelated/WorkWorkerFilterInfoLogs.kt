package com.torlanex.workimpl.bean.workrelated

/** 上报筛选记录的请求体 */
data class WorkWorkerFilterInfoLogs(
    var logs:List<WorkFilterInfo>
)
