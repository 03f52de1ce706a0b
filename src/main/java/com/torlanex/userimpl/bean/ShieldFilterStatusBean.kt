package com.torlanex.userimpl.bean

/**
 * 屏蔽过滤/推荐开关状态，1 开启 0 关闭；字段名即提交时的键名
 */
data class ShieldFilterStatusBean(
    var is_show: Int = 0,
    var pub_recommend: Int = 0,
    var content_recommendation: Int = 0,
    var information_recommendation: Int = 0,
)
