package com.jz.common.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 评价词配置
 */
data class EvaluationConfigBean(
    /** 评价赠送积分 */
    @SerializedName("integral")
    val points: Int = 0,
    @SerializedName("stars")
    val stars: List<EvaluationConfigStarsBean>? = null,
)
