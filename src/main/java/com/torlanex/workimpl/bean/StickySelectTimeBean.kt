package com.torlanex.workimpl.bean

/** 置顶天数选项：text 展示，value 为天数 */
data class StickySelectTimeBean(
    var text:String,
    var value:String
) { override fun toString() = text }
