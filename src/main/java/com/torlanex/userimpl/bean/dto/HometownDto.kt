package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 籍贯
 */
data class HometownDto(
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
)
