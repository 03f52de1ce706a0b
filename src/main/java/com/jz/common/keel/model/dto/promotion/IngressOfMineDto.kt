package com.jz.common.keel.model.dto.promotion

import com.google.gson.annotations.SerializedName

/**
 * 充值活动在"我的"页的入口文案
 */
data class IngressOfMineDto(
    @SerializedName("beans_bubble_text") val beansBubbleText: String? = null,
    @SerializedName("charge_beans_text") val chargeBeansText: String? = null
)
