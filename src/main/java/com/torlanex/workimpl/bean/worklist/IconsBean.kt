package com.torlanex.workimpl.bean.worklist

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so keys missing from the JSON stay null.
 */
data class IconsBean(
    @SerializedName("feature")
    val feature: String?,
    @SerializedName("left")
    val left: String?,
    @SerializedName("right")
    val right: String?,
    @SerializedName("short")
    val short: String?,
)
