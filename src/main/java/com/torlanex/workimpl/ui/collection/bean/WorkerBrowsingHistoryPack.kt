package com.torlanex.workimpl.ui.collection.bean

import com.google.gson.annotations.SerializedName
import com.torlanex.workimpl.bean.worklist.WorkerEntity

/** One entry of the worker browsing history: the worker and when it was viewed. */
data class WorkerBrowsingHistoryPack(
    val info: WorkerEntity? = null,
    @SerializedName("view_time") val viewTime: Long = 0,
)
