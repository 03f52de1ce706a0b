package com.jz.common.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 评价词；id 为 -1 时表示“写评价”
 */
data class EvaluationConfigWorksBean(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("content_switch")
    val content_switch: Int = 0,
)
