package com.jz.common.bean.repurchase

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 回购优惠信息(service/payment/charge-info)
 */
data class RepurchaseDiscountInfoBean(
    @SerializedName("token") val token: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc") val desc: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("expire_time") val expireTime: Long? = null
) : Serializable
