package com.torlanex.workimpl.bean.sticky

import com.google.gson.annotations.SerializedName

/**
 * Describe 置顶价格的实体类
 */
data class StickyCalculatePriceBean(
    @SerializedName("pay_num")
    val payNum: Int = 0,
    @SerializedName("pay_bean")
    val payBean: Int = 0,
    @SerializedName("pay_free")
    val payFree: Int = 0,
    @SerializedName("annual_consume_num")
    val annualConsumeNum: Int = 0
)
