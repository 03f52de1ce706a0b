package com.torlanex.userimpl.bean

/**
 * 活动套餐列表
 */
data class EconomicalPackagesBean(
    var list: List<EconomicalPackages>? = null,
)
