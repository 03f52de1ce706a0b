package com.torlanex.workimpl.bean.sticky

/** 可置顶的招工列表 */
data class StickyJobsResult(
    var project_list:List<JobListBean>? = null
)
