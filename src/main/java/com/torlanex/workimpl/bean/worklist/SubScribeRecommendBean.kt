package com.torlanex.workimpl.bean.worklist

/** 订阅推荐 */
data class SubScribeRecommendBean(
    var recommend_jbs:List<Item>? = null
) { data class Item(var wt_id: Long? = null, var wt_name: String? = null) }
