package com.torlanex.workimpl.bean.worklist

/**
 * Only list is nullable; the rest must be supplied when constructing.
 */
data class NewMessageWorkListEntity(
    var unread_num: Int, val list: List<WorkListEntity>?,
    var pullTime: Long, var detail_num: Int, var hide_entry: Boolean)
