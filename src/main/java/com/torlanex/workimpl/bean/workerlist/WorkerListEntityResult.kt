package com.torlanex.workimpl.bean.workerlist

import com.torlanex.workimpl.bean.worklist.WorkerEntity

import java.io.Serializable

/** 找工人列表 */
data class WorkerListEntityResult(
    var list: MutableList<WorkerEntity>? = null,
    val session_id: String? = null
): Serializable
