package com.torlanex.workimpl.bean.workerlist

/** 高质量/优秀人才列表 */
data class TopUsersWorkerListEntityResult(
    var list:MutableList<com.torlanex.workimpl.bean.worklist.WorkerEntity>? = null
)
