package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 个人中心待处理资产
 */
data class ResidueAssetsBean(
    @SerializedName("bean_count")
    var beanCount: Int? = null,
    @SerializedName("temp_bean_count")
    var tempBeanCount: Int? = null,
)
