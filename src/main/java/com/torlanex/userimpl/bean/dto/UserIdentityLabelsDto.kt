package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 用户身份标签：个人实名、劳务(工人)认证、企业认证
 */
data class UserIdentityLabelsDto(
    @SerializedName("personal")
    var personal: Boolean? = null,
    @SerializedName("labourer")
    var labourer: Boolean? = null,
    @SerializedName("company")
    var company: Boolean? = null,
)
