package com.jz.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 弹窗状态(service/system/popup/status)
 */
data class PopupStatusBean(@SerializedName("status_info") val statusInfo: PopupStatusInfo? = null)
