package com.torlanex.workimpl.bean.worklist

/** 不感兴趣原因；workTypeId 非 0 时为“工种不合适”并带该工种 */
data class UninterestedReasonBean(
    var id:Int? = null,
    var name:String? = null,
    var workTypeId:Int = 0
)
