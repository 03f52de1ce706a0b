package com.torlanex.workimpl.bean.worklist

/** 找活模糊提示状态 */
data class FindWorkDimTipsStatus(
    var status:Int? = null
)
