package com.torlanex.userimpl.bean.dto

import com.google.gson.annotations.SerializedName
import com.torlanex.userimpl.bean.MineBlockFuncCellBean

/**
 * “我的”页功能区：我的权益(tools)、我的服务(services)及找活/招工技巧
 */
data class BlockFuncGroupDto(
    @SerializedName("tools")
    var tools: List<MineBlockFuncCellBean?>? = null,
    @SerializedName("services")
    var services: List<MineBlockFuncCellBean?>? = null,
    @SerializedName("job_trick")
    var job_trick: Any? = null,
    @SerializedName("work_trick")
    var work_trick: Any? = null,
)
