/*
 * Routes selector clicks to the view's core: a level-1 item is activated by id, and a level-2 item
 * has its selection flipped only when it is a WorkTypeWrap.
 */
package com.torlanex.workimpl.widget.worktypeselector.flow.impl

import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorView
import com.jz.basic.log.LogProxy

class SelectedSelectionProcessorImpl : WorkTypeSecondaryFlowSelectorView.SelectionProcessor {

    override fun onLevel1ListItemClick(
        item: WorkTypeWrap?,
        view: WorkTypeSecondaryFlowSelectorView
    ) {
        LogProxy.instance().i(TAG, "onLevel1ListItemClick: ${item?.self?.id}")
        // A null item passes a null id; a null core skips the call.
        view.core?.active(item?.self?.id, true)
    }

    override fun onLevel2ListItemClick(
        group: WorkTypeWrap?,
        item: Any?,
        view: WorkTypeSecondaryFlowSelectorView
    ) {
        LogProxy.instance().i(TAG, "onLevel2ListItemClick: ${if (item is WorkTypeWrap) item.self.name
            else item?.javaClass?.simpleName}")
        // Other level-2 item types are only logged by class name.
        if (item is WorkTypeWrap) {
            view.core?.flipWorkTypeSelect(item.self.id)
        }
    }

    companion object {
        const val TAG = "LSSelectionProcessor"
    }
}
