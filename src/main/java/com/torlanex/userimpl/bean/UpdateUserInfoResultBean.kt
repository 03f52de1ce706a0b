package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 更新用户信息的结果：avatar 为更新后的头像地址
 */
data class UpdateUserInfoResultBean(
    @SerializedName("avatar")
    var avatar: String? = null,
)
