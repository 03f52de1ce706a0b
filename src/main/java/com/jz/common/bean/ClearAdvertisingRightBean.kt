package com.jz.common.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 去广告权益
 */
data class ClearAdvertisingRightBean(
    @SerializedName("have_buy") val haveBuy: Boolean = false,
    @SerializedName("expire_time") val expireTime: Long? = null
) : Serializable
