package com.torlanex.workimpl.bean.vo

/**
 * 工种搜索结果中的附加行：type 1 为“查找全部相关结果”，2 为“没有更多”。
 */
data class WorkTypeSearchExtraVo(val type: Int, val title: String?)
