package com.jz.common.bean.dto

import com.google.gson.annotations.SerializedName

/**
 * 补全资料提醒
 */
data class InfoCompleteGuideResp(
    @SerializedName("condition_type") val conditionType: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_name") val buttonName: String? = null,
    @SerializedName("h5_url") val h5Url: String? = null,
    @SerializedName("wx_app_id") val wxAppId: String? = null,
    @SerializedName("url") val url: String? = null
)
