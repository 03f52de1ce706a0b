/*
 * Work-list rows for the chat recommendation dialog, using the base adapter with page type 16 and
 * leaving each row's layout as the base sets it.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class ChatRecommendWorkListDialogAdapter(activity: FragmentActivity) : BaseWorkListAdapter(activity, 16) {

    override fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding,
        entity: WorkListEntity,
        position: Int,
    ) {

    }

}
