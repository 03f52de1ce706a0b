package com.torlanex.workimpl.bean.worklist

/** 招工翻新数据 */
data class RetreadDataResult(
    var list:List<WorkListEntity>? = null
)
