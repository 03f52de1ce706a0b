package com.torlanex.workimpl.bean.dto.resp

/** 工人浏览记录（service/worker/view/records） */
data class WorkerBrowsingHistoryResp(
    var list:List<com.torlanex.workimpl.bean.worklist.WorkerEntity>? = null
)
