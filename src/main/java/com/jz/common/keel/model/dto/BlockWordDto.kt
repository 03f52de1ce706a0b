package com.jz.common.keel.model.dto

import com.google.gson.annotations.SerializedName

/**
 * 敏感词
 */
data class BlockWordDto(
    @SerializedName("word") val word: String? = null,
    @SerializedName("type") val type: Int? = null
)
