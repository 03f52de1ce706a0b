package com.torlanex.workimpl.bean.publishrecruit

/** 标签选择页的一页 */
data class RecruitmentLabelPage(
    var page:Int,
    var trackPage:Int,
    var totalPage:Int,
    var labels:List<WorkLabelsBean>
)
