/*
 * Callback for work-type selection. Each call applies the level2 list, the level3 list and the
 * subgraph to the fragment, then passes the same values on to the hosting activity when that
 * activity implements IPublishRecruitment.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.ui.publishrecruit.activity.IPublishRecruitment

/**
* 收集工种类型, 回传给外部
*/
internal class WorkTypeSelectedCallback(fragment: ArchitectureRecruitFragment) :
    (List<WorkTypeDto>, List<WorkTypeDto>, WorkTypeSubgraph) -> Unit {
    private val fragment = fragment

    override fun invoke(
        level2: List<WorkTypeDto>,
        level3: List<WorkTypeDto>,
        workTypeSubgraph: WorkTypeSubgraph
    ) {
        // The fragment is updated before the activity is notified; an activity that does not
        // implement IPublishRecruitment receives nothing.
        fragment.setWorkType(level2, level3, workTypeSubgraph)
        // 工种选择回传
        if (fragment.activity is IPublishRecruitment) {
            (fragment.activity as? IPublishRecruitment)?.onWorkTypeSelected(
                level2,
                level3,
                workTypeSubgraph
            )
        }
    }
}
