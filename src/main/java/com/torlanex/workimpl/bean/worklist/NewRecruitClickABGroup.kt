package com.torlanex.workimpl.bean.worklist

/** 新招工点击 AB 分组 */
data class NewRecruitClickABGroup(
    var group:String? = null
)
