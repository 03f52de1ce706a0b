package com.torlanex.workimpl.bean.worklist

import com.google.gson.annotations.SerializedName

/**
 * Only workType and workTypeTab have defaults; the other four must be passed when built in code.
 */
data class JumpConfigBean(
    @SerializedName("android_appid")
    val androidAppId: String?,
    @SerializedName("android_path")
    val androidPath: String?,
    @SerializedName("android_url")
    val androidUrl: String?,
    @SerializedName("h5_url")
    val h5Url: String?,
    @SerializedName("work_type")
    val workType : List<Long>? = null,
    @SerializedName("work_type_tab")
    val workTypeTab : Long ?= null
)
