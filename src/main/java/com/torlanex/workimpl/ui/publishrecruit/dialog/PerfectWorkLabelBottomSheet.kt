/*
 * Bottom-sheet dialog that hosts PerfectWorkLabelFragment so the user can fill in work-type
 * properties. The caller builds it through Builder, whose setArgs stores a
 * PublishRecruitmentResult under the same key that onViewCreated later reads to create and attach
 * the child fragment. onCreateView inflates the container into the title bar view and sets its
 * height to 88% of the screen height. getWorkTypeProperties then reads the child fragment's submit
 * data and returns it as JSON, or returns an empty string and shows a toast when nothing was
 * filled in.
 */
package com.torlanex.workimpl.ui.publishrecruit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlanex.workimpl.bean.publishrecruit.PublishRecruitmentResult
import com.torlanex.workimpl.ui.publishrecruit.fragemt.PerfectWorkLabelFragment
import com.jz.basic.json.JsonProxy
import com.jz.basic.tools.view.KeyboardUtils
import com.jz.common.utils.DensityUtils
import com.jz.scaffold.popup.bottomsheetfragment.SnakeSheetDialogFragment
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.databinding.WorkContentWorkSelectorContainerBinding

/**
 * 完善岗位信息弹窗
 */
class PerfectWorkLabelBottomSheet : SnakeSheetDialogFragment() {
    private lateinit var mContainerViewBinding: WorkContentWorkSelectorContainerBinding

    /**
     * Set only when the arguments hold a PublishRecruitmentResult; while it is null,
     * getWorkTypeProperties returns an empty string.
     */
    private var perfectWorkLabelFragment: PerfectWorkLabelFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mContainerViewBinding = WorkContentWorkSelectorContainerBinding.inflate(layoutInflater, mTitleBarBinding.root as ViewGroup, true)
        val layoutParams: ViewGroup.LayoutParams? = mContainerViewBinding.flContainer.layoutParams
        // For example, a screen 2000 px tall gives a height of 1760 px, and toInt drops any
        // fraction.
        val containerHeight = (DensityUtils.getScreenHeight(requireContext()) * 0.88).toInt()
        // Existing params are edited in place and laid out again; otherwise new params are created
        // with full width and the computed height.
        if (layoutParams != null) {
            mContainerViewBinding.flContainer.layoutParams.height = containerHeight
            mContainerViewBinding.flContainer.requestLayout()
        } else {
            mContainerViewBinding.flContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight)
        }
        return view
    }

    override fun dismiss() {
        // Reads the lateinit binding, so it relies on onCreateView having run first.
        KeyboardUtils.hideKeyboard(mContainerViewBinding.root)
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val publishData = it.getSerializable("key_publish_recruitment_result")
            if (publishData is PublishRecruitmentResult) {
                perfectWorkLabelFragment = PerfectWorkLabelFragment.getInstance(publishData, 2)
                perfectWorkLabelFragment?.let { fragment ->
                    childFragmentManager.beginTransaction().apply {
                        add(mContainerViewBinding.flContainer.id, fragment)
                        // commitNow attaches the child fragment synchronously instead of queuing
                        // the transaction.
                        commitNow()
                    }
                }
            }
        }
    }

    /**
     * 获取结果
     */
    fun getWorkTypeProperties(): String {
        perfectWorkLabelFragment?.let {
            val publishInfo = it.getSubmitData() ?: return ""
            val work_type_properties = publishInfo.work_type_properties
            // For example, two entries whose properties are null and empty show the toast and
            // return ""; if any entry has properties, the whole list is serialized, empty entries
            // included.
            if (work_type_properties.isEmpty() || work_type_properties.all { it.properties.isNullOrEmpty() }) {
                JgjCommonToast.instance().showShortToast(context, "你还未完善信息", -2)
                return ""
            } else {
                return JsonProxy.instance().toJson(publishInfo.work_type_properties)
            }
        }
        return ""
    }

    class Builder : SnakeSheetDialogFragment.Builder() {
        init {
            setTopTitleText("完善岗位信息")
            setTopStartBtText("取消")
            setTopEndBtText("确定")
        }

        fun setArgs(publishData: PublishRecruitmentResult): Builder {
            // The key must match the one read in onViewCreated, or no child fragment is created.
            args.putSerializable("key_publish_recruitment_result", publishData)
            return this
        }
    }
}
