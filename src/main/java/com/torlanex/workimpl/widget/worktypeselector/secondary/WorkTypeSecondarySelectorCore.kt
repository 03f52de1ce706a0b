/*
 * Holds the selection limit and the starting focus, and creates the flow core that loads the
 * work-type tree and is then focused on that id.
 */
package com.torlanex.workimpl.widget.worktypeselector.secondary

import android.content.Context
import com.torlanex.workimpl.widget.worktypeselector.flow.WorkTypeSecondaryFlowSelectorCore

/**
 * 二级工种选择器的配置：选择上限、初始锚定工种；工种树由 [WorkTypeSecondaryFlowSelectorCore] 加载。
 */
class WorkTypeSecondarySelectorCore(
    /** 最多可选工种数 */
    val limitNum: Int,
    /** 初始展开/锚定的工种 id */
    val focusWorkTypeId: Long? = null,
    val isOneKeySelectAll: Boolean = false,
    val isWithProfession: Boolean = false,
    val withSelection: Boolean = true
) {
    var flowCore: WorkTypeSecondaryFlowSelectorCore? = null
        private set

    fun loadWorkTypeTree(context: Context) {
        // A previous core is cleared before it is replaced. A view holding the old core must call
        // setCore again to pick up the new one.
        flowCore?.onCleared()
        flowCore = WorkTypeSecondaryFlowSelectorCore(context).also { core ->
            focusWorkTypeId?.let { core.active(it, true) }
        }
    }
}
