package com.jz.common.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 某一星级对应的评价词
 */
data class EvaluationConfigStarsBean(
    @SerializedName("stars")
    val stars: Int = 0,
    @SerializedName("words")
    val words: List<EvaluationConfigWorksBean> = emptyList(),
)
