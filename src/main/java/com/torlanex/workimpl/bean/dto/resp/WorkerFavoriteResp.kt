package com.torlanex.workimpl.bean.dto.resp

/** 收藏的工人 */
data class WorkerFavoriteResp(
    var uid:String? = null,
    var username:String? = null,
    var head_pic:String? = null,
    var work_types:List<com.torlanex.workimpl.bean.workdetail.WorkType>? = null
)
