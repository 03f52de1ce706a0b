package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 认证信息：企业认证状态 1、4 视为已认证
 */
data class UserAuthDto(
    @SerializedName("company_auth_status")
    var companyAuthStatus: Int? = null,
    @SerializedName("company_name")
    var companyName: String? = null,
)
