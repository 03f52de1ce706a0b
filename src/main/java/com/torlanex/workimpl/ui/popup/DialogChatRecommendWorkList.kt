/*
 * Shows a fragment dialog that lists recommended recruitment posts. showDialog stores the list on
 * a new instance and shows it with a tag built from the activity. When the view is created, the
 * dialog sets up bottom display, binds the list and close button, and records that the modal was
 * shown. The list's height is capped relative to the screen. A successful contact through chat
 * closes the dialog.
 */
package com.torlanex.workimpl.ui.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.ChatRecommendWorkListDialogAdapter
import com.jz.basic.tools.DisplayUtils
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.dialog.BaseFragmentDialogKt
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.MarkCompatUtil
import com.jz.workimpl.databinding.WorkDialogChatRecommendWorkListBinding

/**
 * 推荐招工列表
 */
class DialogChatRecommendWorkList : BaseFragmentDialogKt<WorkDialogChatRecommendWorkListBinding>() {
    /**
     * A plain field, set only by showDialog before show, and read in initView.
     */
    private var mWorkList: List<WorkListEntity>? = null

    /**
     * Computed on each read: on a 2000 px tall screen, 2000 × 0.88 = 1760 px.
     */
    private val maxHeight: Int
        get() = (DisplayUtils.getScreenHeight(activity) * 0.88).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomShow(savedInstanceState)
        initView()

        // Reports that this modal was shown, labelled with the page name and the title "招聘信息列表".
        AppMarKEventUtil.initialize().showModal(MarkCompatUtil.getMarKatPage(), "招聘信息列表")
    }

    private fun initView() {
        binding.rvList.setMaxHeight(maxHeight)
        val adapter = ChatRecommendWorkListDialogAdapter(requireActivity()).apply {
            // Only a CHAT-type contact closes the dialog; other contact types leave it open.
            setonContactSuccess {type->
                if (type == ContactTypeEnum.CHAT) dismiss()
            }
        }
        adapter.setOnItemClickListener(binding.rvList)
        binding.rvList.adapter = adapter
        // The list is handed over after the adapter is attached to the RecyclerView.
        adapter.addNewDataList(mWorkList)

        binding.ivClose.setOnClickListener { dismiss() }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkDialogChatRecommendWorkListBinding {
        return WorkDialogChatRecommendWorkListBinding.inflate(inflater, container, false)
    }

    companion object{
        fun showDialog(activity: FragmentActivity, mWorkList: List<WorkListEntity>) {
            DialogChatRecommendWorkList().apply {
                this.mWorkList = mWorkList
            }.show(activity.supportFragmentManager, activity.javaClass.simpleName + "@" + activity.hashCode())
        }
    }
}
