package com.torlanex.workimpl.bean.dto.resp

import com.google.gson.annotations.SerializedName

/**
 * 全量工种结构（service/util/worktypes/raw）
 */
data class WorkTypeV2Resp(
    @SerializedName("list") val list: List<WorkTypeV2Dto>? = null
)
