package com.torlanex.workimpl.ui.labelfilter

import java.io.Serializable

/** 找工作页某个工种下筛选过的标签（本地缓存，并以 JSON 随列表请求上传） */
data class WorkLabelsForWorkType(
    val workLabels: List<WorkLabelsBean>?,
    val workTypeId: Long
) : Serializable
