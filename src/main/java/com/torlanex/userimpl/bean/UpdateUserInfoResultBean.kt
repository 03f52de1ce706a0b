package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 更新用户信息的结果
 */
data class UpdateUserInfoResultBean(
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("is_success")
    var isSuccess: Int? = null,
)
