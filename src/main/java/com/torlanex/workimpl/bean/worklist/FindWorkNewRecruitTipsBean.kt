package com.torlanex.workimpl.bean.worklist

/** 新招工数量提示 */
data class FindWorkNewRecruitTipsBean(
    var count:Int = 0,
    var plan:Int? = null,
    var sess_data:String? = null
)
