package com.torlanex.workimpl.bean.searchwork

/** 搜索历史/热搜文字 */
data class WorkTextBean(
    var text:String? = null
)
