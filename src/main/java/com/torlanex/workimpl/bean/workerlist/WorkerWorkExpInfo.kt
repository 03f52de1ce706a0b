/*
 * Gson-mapped wrapper holding a worker's work types from the work_types key.
 */
package com.torlanex.workimpl.bean.workerlist

import com.google.gson.annotations.SerializedName

data class WorkerWorkExpInfo(
    @SerializedName("work_types")
    val workTypes: List<WorkerWorkTypeInfo>? = null
)
