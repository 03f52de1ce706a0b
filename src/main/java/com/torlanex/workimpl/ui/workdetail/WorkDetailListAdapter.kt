/*
 * Reuses the shared work list on the detail page with marking off at first and no extra item
 * layout.
 */
package com.torlanex.workimpl.ui.workdetail

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class WorkDetailListAdapter(activity: FragmentActivity, private val isEnterpriseSpecial: Boolean = false) :
    BaseWorkListAdapter(activity, 3, enableMark = false) {

    /**
     * Runs only once; it passes existing items at positions 1 to 3 to exposeMark, so two items
     * mark only position 1.
     */
    fun setEnableMark() {
        if (enableMark) {
            return
        }
        enableMark = true
        for (i in 1..3) {
            if (i < data.size) {
                exposeMark(data[i], i)
            }
        }
    }

    override fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding,
        entity: WorkListEntity,
        position: Int
    ) {
    }
}
