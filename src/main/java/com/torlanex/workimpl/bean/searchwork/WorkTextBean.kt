package com.torlanex.workimpl.bean.searchwork

/** 搜索历史/热搜文字；search_time 为加入时间（毫秒），历史按它从新到旧排 */
data class WorkTextBean(
    var search_name: String = "",
    var search_time: Long = System.currentTimeMillis()
)
