package com.torlanex.workimpl.bean.sortfilter

/** 排序/筛选项 */
data class SortFilterBean(
    var name:String = "",
    var isSelected:Boolean = false,
    var code:Int = 0
)
