package com.torlanex.userimpl.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系方式偏好的回复话术：id 提交为 reply_content_id
 */
data class ContactReasonDataBean(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("content")
    var content: String? = null,
)
