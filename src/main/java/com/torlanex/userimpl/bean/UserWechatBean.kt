package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 绑定微信用的二维码
 */
data class UserWechatBean(
    @SerializedName("qr_code")
    var qrCode: String? = null,
    @SerializedName("expire_seconds")
    var expireSeconds: Int? = null,
)
