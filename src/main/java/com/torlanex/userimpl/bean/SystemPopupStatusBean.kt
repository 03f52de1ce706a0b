package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 系统弹窗(公示)状态：status 1 需要弹出
 */
data class SystemPopupStatusBean(
    @SerializedName("status")
    var status: Int = 0,
)
