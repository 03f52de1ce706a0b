package com.torlanex.workimpl.ui.publishrecruit.activity

import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 发布招工页（承载建筑/企业表单的宿主）与表单之间的交互
 */
interface IPublishRecruitment {
    /** 待发布（暂存）招工的 id，0 为新发布 */
    val waitPublishPid: Long

    /** 表单中工种改变后回传给宿主，宿主据此切换建筑/企业表单 */
    fun onWorkTypeSelected(level2: List<WorkTypeDto>, level3: List<WorkTypeDto>, workTypeSubgraph: WorkTypeSubgraph)
}
