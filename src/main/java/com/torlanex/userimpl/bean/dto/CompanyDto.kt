package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 用户所在单位
 */
data class CompanyDto(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("name")
    var name: String? = null,
    /** 企业认证状态 */
    @SerializedName("status")
    var status: Int? = null,
)
