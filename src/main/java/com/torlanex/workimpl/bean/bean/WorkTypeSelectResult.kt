package com.torlanex.workimpl.bean.bean

/** 工种选择结果 */
data class WorkTypeSelectResult(val selected: List<WorkTypeBean> = emptyList())
