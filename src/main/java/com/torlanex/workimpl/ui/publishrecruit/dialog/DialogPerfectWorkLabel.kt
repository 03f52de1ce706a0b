/*
 * Opens a bottom sheet where the user edits deep copies of work-type labels and then discards or
 * confirms the edits. showDialog skips a null activity or an empty list, stores the list and
 * callback, then shows the sheet. onViewCreated sets the bottom layout and calls the private
 * initView. initView copies the labels, hands the copies to the label layout and wires the two top
 * buttons.
 */
package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.jz.basic.tools.DisplayUtils
import com.jz.common.dialog.BaseFragmentDialogKt
import com.jz.workimpl.databinding.WorkDialogCommonPerfectWorkLabelBinding

/**
 * 更新工种标签
 *
 * */
class DialogPerfectWorkLabel : BaseFragmentDialogKt<WorkDialogCommonPerfectWorkLabelBinding>() {
    private var onConfirmListener: ((labelList: List<WorkLabelsBean>) -> Unit)? = null
    private var labelList: List<WorkLabelsBean>? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WorkDialogCommonPerfectWorkLabelBinding {
        return WorkDialogCommonPerfectWorkLabelBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        )
    }

    /**
     * Returns 88% of DisplayUtils.getScreenHeight, truncated toward zero; a reported height of
     * 2000 gives 1760.
     */
    override fun getHeightPercent(): Int {
        return (DisplayUtils.getScreenHeight(context) * 0.88).toInt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomShow(savedInstanceState)
        // This no-argument initView is a separate private method, not the base initView(Bundle?)
        // override.
        initView()
    }

    private fun initView() {
        // 编辑深拷贝，取消时不影响原标签
        val dataList = mutableListOf<WorkLabelsBean>().apply {
            labelList?.forEach {
                add(it.deepCopy())
            }
        }
        // The same list object goes to the layout and later to the confirm callback, so the caller
        // receives whatever state the layout leaves in these copies.
        binding.labelLayout.setData(dataList)

        binding.btTopStart.setOnClickListener {
            // Cancel only dismisses; no callback runs.
            dismiss()
        }

        binding.btTopEnd.setOnClickListener {
            onConfirmListener?.invoke(dataList)
            dismiss()
        }
    }

    companion object {
        fun showDialog(
            activity: FragmentActivity?,
            labelList: List<WorkLabelsBean>,
            onConfirmListener: ((labelList: List<WorkLabelsBean>) -> Unit)
        ) {
            if (activity == null || labelList.isEmpty()) return
            val dialog = DialogPerfectWorkLabel()
            dialog.labelList = labelList
            dialog.onConfirmListener = onConfirmListener
            dialog.show(
                activity.supportFragmentManager,
                activity::class.java.simpleName + '@' + activity.hashCode()
            )
        }
    }
}
