package com.jz.common.keel.model.dto

import com.google.gson.annotations.SerializedName

/**
 * "我的"页动态功能分组
 */
data class DynamicFuncGroupsOfMineDto(
    @SerializedName("groups") val groups: List<Group>? = null
) {
    data class Group(
        @SerializedName("title") val title: String? = null,
        @SerializedName("items") val items: List<Func>? = null
    )

    data class Func(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
