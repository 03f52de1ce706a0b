/*
 * Connects a WorkTypeSelectorFragment to WorkTypeSelectorActivity's SelectorIO interface. Reads of
 * the work-type forest and the current selection come from the fragment's view model live data,
 * and fall back to empty lists when the view model or its value is null. Select, deselect and
 * reselect go to the view model, so their results are null when no view model exists. Level-2
 * expand flips go through the level-2 adapter and then scroll the level-2 list. The remaining
 * calls pass straight to fragment methods or to the warning view.
 */
package com.torlanex.workimpl.ui.fragment

import android.content.Context
import android.view.View
import com.jz.basic.widget.recyclerview.StartAnchorLinearLayoutManager
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.torlanex.workimpl.ui.activity.WorkTypeSelectorActivity

class WorkTypeSelectorFragmentSelectorIo(
    private val ctx: Context,
    private val fragment: WorkTypeSelectorFragment
) : WorkTypeSelectorActivity.SelectorIO {


    override val context: Context
        get() = ctx

    override val workTypeForest: List<WorkTypeSelectorVo>
        get() = fragment.mViewModel?.workTypeLevel1Live?.value ?: emptyList()

    override fun currentSelected(): List<Long> {
        return fragment.mViewModel?.selectedLive?.value ?: emptyList()
    }

    override fun select(id: Long?): Boolean? {
        val result = fragment.mViewModel?.select(id)
        // Only a confirmed true result expands the level-2 parents of id; false or null leaves
        // expansion untouched.
        if (result == true) fragment.expandEveryLevel2Parent(id)
        return result
    }

    override fun deselect(id: Long?): Boolean? {
        return fragment.mViewModel?.deselect(id)
    }

    override fun reselect(ids: Collection<Long>) {
        fragment.mViewModel?.reselect(ids)
    }

    override fun flipLevel2Expand(level1Id: Long?, level2Id: Long?): Boolean {
        val index = fragment.mLevel2Adapter.flipExpand(level1Id, level2Id)
        // A negative index, or one at or past the end of the list, counts as failure and skips the
        // scroll.
        if (index < 0 || index >= fragment.mLevel2Adapter.currentList.size) return false

        val layoutManage = fragment.mViewBinding.rvLevel2.layoutManager
                as? StartAnchorLinearLayoutManager
        layoutManage?.scrollTopPositionVisible(fragment.mViewBinding.rvLevel2, index)
        return true
    }

    override fun activeLevel1(id: Long?): Boolean {
        return fragment.activeLevel1(id)
    }

    override fun redirect(id: Long?): Boolean? {
        return fragment.redirect(id)
    }

    override fun result() {
        fragment.resultSelected()
    }

    override fun showSnakeBarWarring(text: CharSequence?) {
        fragment.mViewBinding.tvSelectWarning.visibility =
            if (text != null) View.VISIBLE else View.GONE
        fragment.mViewBinding.tvSelectWarning.text = text
    }

    override fun checkIfConstructionWork(id: Long): Boolean {
        // An unknown id, or no view model, counts as construction work; only a found type with
        // precinctType 1 gives false.
        fragment.mViewModel?.findWorkTypeById(id)?.let {
            return it.precinctType != 1
        }
        return true
    }
}
