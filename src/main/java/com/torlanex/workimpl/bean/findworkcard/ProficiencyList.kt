package com.torlanex.workimpl.bean.findworkcard

/** 熟练度选项 */
data class ProficiencyList(
    var list:List<Item>? = null
) { data class Item(var id: Int? = null, var name: String? = null) }
