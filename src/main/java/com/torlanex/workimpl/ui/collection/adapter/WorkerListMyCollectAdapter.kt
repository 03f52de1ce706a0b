/*
 * Lays out worker rows for a saved-workers list on FindWorkerV3Adapter, built with the fixed value
 * 5, and adds a cancel-collect action after the base binding.
 */
package com.torlanex.workimpl.ui.collection.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.jz.workimpl.databinding.WorkV3ItemListFindWorkerBinding

class WorkerListMyCollectAdapter(mActivity: FragmentActivity) : FindWorkerV3Adapter(mActivity, 5)  {

	override fun setExpandMethod(
		binding: WorkV3ItemListFindWorkerBinding,
		entity: WorkerEntity,
		position: Int
	) {
		super.setExpandMethod(binding, entity, position)
		with(binding) {
			layoutMyCollect.visibility = View.VISIBLE
			// The entity and tvCancelCollect are passed to addOnItemChildClickListener, so clicks
			// on that view are tied to this row's entity.
			addOnItemChildClickListener(entity, tvCancelCollect)
		}
	}
}
