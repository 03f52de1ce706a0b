package com.jz.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 单个弹窗的状态；extra 为 json(见 PopupExtra)，关闭反馈时原样带回
 */
data class PopupConfig(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("extra") val extra: String? = null
) {
    /** status 1：该弹窗需要展示 */
    val show: Boolean get() = status == 1
}
