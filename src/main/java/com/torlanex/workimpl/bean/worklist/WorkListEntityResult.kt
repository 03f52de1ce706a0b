package com.torlanex.workimpl.bean.worklist

/** 找活列表页结果；sess_data、plan 用于埋点 */
data class WorkListEntityResult(
    var list: MutableList<WorkListEntity>? = null,
    var sess_data: String? = null,
    var plan: Int? = null,
    var experiment_group: String? = null
)
