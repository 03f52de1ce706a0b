package com.jz.common.bean.shieldfilter

/**
 * 屏蔽筛选开关(1 开)
 */
data class ShieldFilterStatusBean(
    var pub_recommend: Int? = null,
    var is_show: Int? = null,
    var content_recommendation: Int? = null,
    var information_recommendation: Int? = null
)
