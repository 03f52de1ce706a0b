package com.torlanex.workimpl.bean.worklist

/**
 * All fields must be supplied when constructing.
 */
data class NewMessageWorkListEntity(
    var unread_num: Int, val list: MutableList<WorkListEntity>,
    var pullTime: Long, var detail_num: Int, var hide_entry: Boolean)
