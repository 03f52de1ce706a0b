package com.torlanex.workimpl.widget.worktypeselector.vo

import com.torlanex.workimpl.bean.bean.WorkTypeWrap

/**
 * 工种流式选择器中的一行：[type] 0 可选工种，1 一级分组标题，2 关联到其他分组的工种（点击跳转到 link）
 */
data class WorkTypeItemVo(val payload: WorkTypeWrap, val type: Int)
