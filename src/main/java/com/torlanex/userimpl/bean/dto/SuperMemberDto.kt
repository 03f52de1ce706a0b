package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 会员信息
 */
data class SuperMemberDto(
    @SerializedName("is_member")
    var isMember: Int? = null,
    @SerializedName("expire_time")
    var expireTime: Long? = null,
    var membershipStatus: Int? = null,
    var membershipExist: Int? = null,
    var phoneNum: Int? = null,
    var membershipUrl: String? = null,
)
