package com.jz.common.keel.model.dto

import com.google.gson.annotations.SerializedName

/**
 * 分页列表
 */
data class ListPack<T>(
    @SerializedName("list") val list: List<T>? = null,
    @SerializedName("next_state") val nextState: String? = null
)
