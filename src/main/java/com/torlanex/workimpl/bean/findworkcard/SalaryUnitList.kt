package com.torlanex.workimpl.bean.findworkcard

/** 工资单位选项 */
data class SalaryUnitList(
    var list:List<Item>? = null
) { data class Item(var id: Int? = null, var name: String? = null) }
