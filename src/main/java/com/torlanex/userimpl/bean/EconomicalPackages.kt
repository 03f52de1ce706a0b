package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 活动套餐：价格单位为分
 */
data class EconomicalPackages(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("original_price")
    var originalPrice: Double = 0.0,
    @SerializedName("actual_price")
    var actualPrice: Double = 0.0,
    @SerializedName("equity_days")
    var equityDays: Int = 1,
)
