/*
 * Pairs the flow selector view with a secondary core. setCore keeps the core for its limit and
 * hands its current flow core to the base view, and the nested processor reads both when items are
 * clicked.
 */
package com.torlanex.workimpl.widget.worktypeselector.secondary

import android.content.Context
import android.util.AttributeSet
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorView

/**
 * 二级工种选择器：[WorkTypeSecondaryFlowSelectorView] 加上 [WorkTypeSecondarySelectorCore] 的选择上限。
 */
class WorkTypeSecondarySelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WorkTypeSecondaryFlowSelectorView(context, attrs, defStyleAttr) {

    /** 一级点击展开该组；二级点击切换选中（已达上限时只能取消） */
    interface SelectionProcessor : WorkTypeSecondaryFlowSelectorView.SelectionProcessor {
        override fun onLevel1ListItemClick(item: WorkTypeWrap?, view: WorkTypeSecondaryFlowSelectorView) {
            view.core?.active(item?.self?.id, true)
        }

        override fun onLevel2ListItemClick(group: WorkTypeWrap?, item: Any?, view: WorkTypeSecondaryFlowSelectorView) {
            if (item !is WorkTypeWrap) return
            val core = view.core ?: return
            val selected = core.selectedLive.value ?: emptySet()
            // Falls back to no limit when the view is not this class or has no secondary core.
            val limit = (view as? WorkTypeSecondarySelectorView)?.secondaryCore?.limitNum ?: Int.MAX_VALUE
            // With a limit of 3 and {1,2,3} selected, clicking 4 does nothing, while clicking 2
            // deselects it.
            if (selected.contains(item.self.id) || selected.size < limit) {
                core.flipWorkTypeSelect(item.self.id)
            }
        }
    }

    var secondaryCore: WorkTypeSecondarySelectorCore? = null
        private set

    fun setCore(core: WorkTypeSecondarySelectorCore?) {
        secondaryCore = core
        // Copies flowCore as it is at this moment, so loadWorkTypeTree must run before this call.
        this.core = core?.flowCore
    }
}
