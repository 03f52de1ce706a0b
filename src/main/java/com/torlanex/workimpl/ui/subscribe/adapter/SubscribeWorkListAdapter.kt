/*
 * Reuses the shared work-list adapter, passing 10 to its constructor, and leaves the per-item
 * extension hook empty, so subscribed lists show only the base item layout.
 */
package com.torlanex.workimpl.ui.subscribe.adapter

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class SubscribeWorkListAdapter(activity: FragmentActivity) : BaseWorkListAdapter(activity, 10) {

    override fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding,
        entity: WorkListEntity,
        position: Int
    ) {

    }
}
