package com.torlanex.workimpl.bean.sticky

import com.google.gson.annotations.SerializedName

/**
 * Describe 置顶天数的配置信息
 */
data class SticksTimeConfig(
    @SerializedName("day")
    val day: Int = 1,
    @SerializedName("percent")
    val percent: Double?
)
