/*
 * Work-list rows for the socket-push dialog, built with page type 15 and label clicks turned off,
 * keeping the base row layout unchanged.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class SocketPushFindWorkDialogAdapter(activity: FragmentActivity) : BaseWorkListAdapter(activity, 15, labelClick = false) {

    override fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding,
        entity: WorkListEntity,
        position: Int,
    ) {

    }

}
