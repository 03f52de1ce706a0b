/*
 * Acts as a callback object that takes two lists of work types and a WorkTypeSubgraph. Each call
 * passes level2 and level3 to fragment.workTypeSelected. If the host activity implements
 * IPublishRecruitment, the call also passes the subgraph there. A detached fragment has a null
 * activity, so in that case only the fragment is updated.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.bean.bean.WorkTypeSubgraph
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.ui.publishrecruit.activity.IPublishRecruitment

internal class EnterpriseRecruitFragmentWorkTypesSelected(private val fragment: EnterpriseRecruitFragment) : (List<WorkTypeDto>, List<WorkTypeDto>, WorkTypeSubgraph) -> Unit {
    override fun invoke(level2: List<WorkTypeDto>, level3: List<WorkTypeDto>, workTypeSubgraph: WorkTypeSubgraph) {
        // Updates the fragment first, then the host activity; a host that isn't an
        // IPublishRecruitment is skipped.
        fragment.workTypeSelected(level2, level3)
        val activity = fragment.activity as? IPublishRecruitment
        activity?.onWorkTypeSelected(level2, level3, workTypeSubgraph)
    }
}
