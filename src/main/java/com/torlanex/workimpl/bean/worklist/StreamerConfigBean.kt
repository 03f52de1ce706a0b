package com.torlanex.workimpl.bean.worklist

/** 找活列表横幅配置 */
data class StreamerConfigBean(
    var list:List<Item>? = null
) { data class Item(var type: Int? = null, var text: String? = null, var url: String? = null) }
