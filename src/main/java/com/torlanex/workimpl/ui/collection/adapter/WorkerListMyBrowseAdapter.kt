/*
 * Lays out worker rows for a browse-history list on FindWorkerV3Adapter, built with the fixed
 * value 4, and adds a delete action and a view time.
 */
package com.torlanex.workimpl.ui.collection.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.jz.workimpl.databinding.WorkV3ItemListFindWorkerBinding

class WorkerListMyBrowseAdapter(mActivity: FragmentActivity) : FindWorkerV3Adapter(mActivity, 4)  {

	override fun setExpandMethod(
		binding: WorkV3ItemListFindWorkerBinding,
		entity: WorkerEntity,
		position: Int
	) {
		// The base binding runs first, so the settings below are applied after it.
		super.setExpandMethod(binding, entity, position)
		with(binding) {
			layoutMyBrowse.visibility = View.VISIBLE
			addOnItemChildClickListener(entity, tvDelete)
			// view_time is scaled by 1000 before getPublishTime formats it.
			tvBrowseTime.text = "浏览时间：${WorkListUtil.getPublishTime(entity.view_time*1000)}"
		}
	}
}
