/*
 * Lays out work-list rows for a saved-items list on BaseWorkListAdapter, built with the fixed
 * value 6. Each row shows a cancel-collect control and a sold-out badge, and grey status comes
 * from work_info.
 */
package com.torlanex.workimpl.ui.collection.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.basic.tools.DisplayUtils
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class WorkListMyCollectAdapter(mActivity: FragmentActivity) :
	BaseWorkListAdapter(mActivity, 6){
	override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {
		viewBinding.tvCancelCollect.visibility = View.VISIBLE
		viewBinding.tvRecTip.visibility = View.GONE
		entity.work_info?.let {
			viewBinding.ivSoldOut.visibility = if (it.is_active != 1) View.VISIBLE else View.GONE
		}
		// This checks the badge after it is set, so a null work_info leaves the earlier visibility
		// to decide whether the contact buttons hide.
		if (viewBinding.ivSoldOut.visibility == View.VISIBLE) {
			viewBinding.ivContact.visibility = View.GONE
			viewBinding.ivFillRecruit.visibility = View.GONE
		}

		val layoutParams = viewBinding.llStatus.layoutParams as ConstraintLayout.LayoutParams?
		layoutParams?.bottomMargin = DisplayUtils.dp2px(mActivity, 36)
		viewBinding.llStatus.layoutParams = layoutParams
	}

	override fun getItemGreyStatus(entity: WorkListEntity): Boolean {
		return entity.work_info?.let {
			// The check is the same as in browse history: contacted, or is_full_tag 0, makes the
			// row grey, and a null work_info means not grey.
			return@let it.is_contact == 1 || it.is_full_tag == 0
		} ?: run {
			false
		}
	}

}
