/*
 * Gson target for speech recognition output: matched cities and work types plus the raw text.
 */
package com.jz.common.bean

import com.google.gson.annotations.SerializedName

/**
 * 语音识别出的城市与工种
 */
data class VoiceRecognizerResultBean(
    @SerializedName("city") val cityList: List<Item>? = null,
    @SerializedName("work_type") val workTypeList: List<Item>? = null,
    @SerializedName("origin_content") val originContent: String? = null
) {
    /**
     * One shape shared by city and work-type matches.
     */
    data class Item(val id: Long? = null, val name: String? = null)
}
