package com.torlanex.workimpl.bean

/** 工种标签对应的三级工种 */
data class ThreeLevelWorkTypeBean(
    var work_types:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null
)
