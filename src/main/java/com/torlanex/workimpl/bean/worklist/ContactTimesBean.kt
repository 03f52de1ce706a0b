package com.torlanex.workimpl.bean.worklist

/** 今日可联系次数 */
data class ContactTimesBean(
    var times:Int? = null,
    var total:Int? = null
)
