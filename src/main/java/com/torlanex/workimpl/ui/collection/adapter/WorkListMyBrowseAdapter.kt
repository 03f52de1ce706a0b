/*
 * Lays out work-list rows for a browse-history list on BaseWorkListAdapter, built with the fixed
 * value 7. setExtendLayout shows the browse panel, sold-out badge, address and view time for each
 * row, and getItemGreyStatus decides from work_info whether the row is greyed.
 */
package com.torlanex.workimpl.ui.collection.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.jz.basic.tools.DisplayUtils
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class WorkListMyBrowseAdapter(mActivity: FragmentActivity) :
	BaseWorkListAdapter(mActivity, 7) {

	override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {
		viewBinding.llMyBrowse.visibility = View.VISIBLE
		viewBinding.tvRecTip.visibility = View.GONE
		viewBinding.viewLine1.visibility = View.GONE
		entity.work_info?.let {
			// Any is_active other than 1, such as 0, shows the sold-out badge.
			viewBinding.ivSoldOut.visibility = if (it.is_active != 1) View.VISIBLE else View.GONE
			viewBinding.txtProAddress.text = WorkListUtil.getShowAddressForNewFindWork(it)
		}

		// This reads the badge's current state, so with a null work_info the badge keeps its
		// earlier visibility, and that still decides whether the contact buttons hide.
		if (viewBinding.ivSoldOut.visibility == View.VISIBLE) {
			viewBinding.ivContact.visibility = View.GONE
			viewBinding.ivFillRecruit.visibility = View.GONE
		}
		// view_time is multiplied by 1000 before formatting, so 5 becomes 5000.
		viewBinding.tvBrowseTime.text = "浏览时间：${WorkListUtil.getPublishTime(entity.view_time * 1000)}"
		// The cast is nullable, so the 36dp bottom margin is set only when layout params exist.
		val layoutParams = viewBinding.llStatus.layoutParams as ConstraintLayout.LayoutParams?
		layoutParams?.bottomMargin = DisplayUtils.dp2px(mActivity, 36)
		viewBinding.llStatus.layoutParams = layoutParams
	}

	override fun getItemGreyStatus(entity: WorkListEntity): Boolean {
		return entity.work_info?.let {
			// The row is grey when already contacted or when is_full_tag is 0, and false when
			// work_info is null.
			return@let it.is_contact == 1 || it.is_full_tag == 0
		} ?: run {
			false
		}
	}


}
