package com.jz.common.bean.worktype

import com.google.gson.annotations.SerializedName

/**
 * 用户名片工种
 */
data class UserInfoWorkType(
    @SerializedName("id") val id: Long,
    @SerializedName("pid") val pid: Long?,
    @SerializedName("name") val name: String?
)
