/*
 * Work-list rows for the company recruit dialog; the caller picks the page type and whether labels
 * are clickable (true by default), and rows keep the base layout.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class CompanyRecruitListDialogAdapter(activity: FragmentActivity, fromPageType: Int, labelClick: Boolean = true) :
    BaseWorkListAdapter(activity, fromPageType, labelClick) {

    override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {

    }

}
