/*
 * Shows a bottom-anchored dialog that lists recommended workers in a height-capped list and logs a
 * modal-shown event once its view exists. Callers go through showDialog, which stores the worker
 * list on a new instance before showing it. onViewCreated then builds the list from that stored
 * value, so the list has to be assigned before the fragment's view is created. The dialog closes
 * from the close icon, or when the adapter's contact callback reports true while the fragment is
 * shown as a dialog.
 */
package com.torlanex.workimpl.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.bean.worklist.WorkerEntity
import com.torlanex.workimpl.ui.findworker.adapter.FindWorkerV3Adapter
import com.jz.basic.tools.DisplayUtils
import com.jz.common.dialog.BaseFragmentDialogKt
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.workimpl.databinding.WorkDialogChatRecommendWorkerListBinding

/**
 * 描述 推荐求职者列表对话框
 */
class DialogChatRecommendWorkerList : BaseFragmentDialogKt<WorkDialogChatRecommendWorkerListBinding>() {
    /**
     * Set only by showDialog; it is read once, in initView, when the adapter is filled.
     */
    private var mWorkerList: List<WorkerEntity>? = null
    /**
     * Caps the list at 88% of the screen height, for example 2000 px gives 1760 px, so a long list
     * scrolls inside the dialog.
     */
    private fun getMaxHeight(): Int = (DisplayUtils.getScreenHeight(activity) * 0.88).toInt()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): WorkDialogChatRecommendWorkerListBinding =
        WorkDialogChatRecommendWorkerListBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomShow(savedInstanceState)
        initView()
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "求职者列表")
    }

    private fun initView() {
        binding.rvList.setMaxHeight(getMaxHeight())
        val workerAdapter = FindWorkerV3Adapter(requireActivity(), 6)
        binding.rvList.adapter = workerAdapter
        workerAdapter.addNewDataList(mWorkerList)
        // The dialog only closes when the fragment is actually shown as a dialog and the adapter
        // passes true.
        workerAdapter.setDialogContactListener {
            if (showsDialog) {
                if (it) dismiss()
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /**
         * 弹窗dialog
         */
        fun showDialog(activity: FragmentActivity, mWorkerList: List<WorkerEntity>) {
            val dialog = DialogChatRecommendWorkerList()
            dialog.mWorkerList = mWorkerList
            // The tag joins the activity's class name and hash code, so each activity instance
            // gets its own tag.
            dialog.show(activity.supportFragmentManager, activity.javaClass.simpleName + "@" + activity.hashCode())
        }
    }

}
