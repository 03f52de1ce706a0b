/*
 * Supplies the divert page's job list by reusing the shared work list adapter, built with the
 * value 14, and adding nothing extra to each item.
 */
package com.torlanex.workimpl.ui.diverting

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

/**
 * 引流页的列表数据适配器
 */
class DiverPageJobListAdapter(activity: FragmentActivity):BaseWorkListAdapter(activity, 14) {
    /**
     * Leaves each item with only the base adapter's layout.
     */
    override fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding,
        entity: WorkListEntity,
        position: Int
    ) {

    }
}
