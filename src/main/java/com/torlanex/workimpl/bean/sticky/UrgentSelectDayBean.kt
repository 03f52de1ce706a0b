package com.torlanex.workimpl.bean.sticky

/** 加急天数选项：dayValue 天，isSelect 是否选中 */
data class UrgentSelectDayBean(val dayValue: Int, var isSelect: Boolean = false)
