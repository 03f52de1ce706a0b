package com.torlanex.workimpl.bean.sticky

import com.google.gson.annotations.SerializedName

/**
 * Describe 置顶的配置
 */
data class StickyWorkConfig(
    @SerializedName("sticks")
    val stickList: List<SticksTimeConfig>?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("province_num")
    val provinceNum: Int?,
    @SerializedName("city_num")
    val cityNum: Int?
)
