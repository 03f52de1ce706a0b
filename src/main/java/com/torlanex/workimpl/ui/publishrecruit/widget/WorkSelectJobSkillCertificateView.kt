/*
 * A tappable LinearLayout that shows a title, a hint and a flow of tags for the chosen skill or
 * certificate items. setWorkSkillData supplies the full list and an optional preselection; taps
 * are ignored until it has been called. A tap opens SelectJobSkillCertificateDialog with the
 * current selection and the full list. Both the preselection and dialog results pass through
 * setTagFlowState, which replaces the stored selection and rebuilds the tags. Only dialog results
 * invoke the registered callback, and getSelectSkillData reads the current selection back as ids.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.torlanex.workimpl.bean.publishrecruit.JobSkillCertificateBean
import com.torlanex.workimpl.ui.publishrecruit.dialog.SelectJobSkillCertificateDialog
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkLayoutSelectJobSkillCertificateViewBinding

/**
 * @Description 描述:选择【技能标签/证书标签】的点击view
 */
open class WorkSelectJobSkillCertificateView : LinearLayout {

    /**
     * Read only in initView, so it must be set before initView inflates the layout; the
     * one-argument constructor never sets it, leaving the title as the layout styles it.
     */
    private var titleTextIsBold: Boolean = false //当前view的title字体是否加粗

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // When context is null, the attribute lookup is skipped and the title stays non-bold.
        val obtainStyledAttributes =
            context?.obtainStyledAttributes(attrs, R.styleable.WorkSelectJobSkillCertificateView)
        titleTextIsBold =
            obtainStyledAttributes?.getBoolean(
                R.styleable.WorkSelectJobSkillCertificateView_work_title_is_bold,
                false
            ) ?: false

        obtainStyledAttributes?.recycle()
        initView()
    }

    //选择技能点回调
    private var mOnSelectSkillCallBack: ((skillData: List<JobSkillCertificateBean>, workTypeIds: List<Long>) -> Unit)? =
        null

    /**
     * 设置选中技能点回调
     */
    fun setJobSkillCallBack(onSelectSkillCallBack: (skillData: List<JobSkillCertificateBean>, workTypeIds: List<Long>) -> Unit) {
        mOnSelectSkillCallBack = onSelectSkillCallBack
    }

    //岗位技能数据
    private var mWorkSkillData: List<JobSkillCertificateBean>? = null

    //已选择的技能标签
    private val mSelectWorkSkillData: MutableList<JobSkillCertificateBean> = ArrayList()

    //默认选中技能对应的workTypeIds
    internal val mSelectWorkTypeIds = mutableListOf<Long>()

    /**
     * 设置岗位技能数据
     *
     * @param workSkillData       数据
     * @param selectSkillData     需要默认选中的数据
     * @param isResetSelectState  //是否需要重置上一次选中的状态
     */
    fun setWorkSkillData(
        workSkillData: List<JobSkillCertificateBean>,
        selectSkillData: List<JobSkillCertificateBean>?,
        isResetSelectState: Boolean = false
    ) {
        mWorkSkillData = workSkillData
        // The ids are rebuilt only from selectSkillData, so a null preselection empties them even
        // when the earlier selected tags are kept.
        mSelectWorkTypeIds.clear()
        resetData(isResetSelectState)
        selectSkillData?.let {
            for (item in it) {
                // Keeps each workTypeId once, in first-seen order; items with workTypeIds 3, 5, 3
                // give [3, 5].
                if (!mSelectWorkTypeIds.contains(item.workTypeId)) {
                    mSelectWorkTypeIds.add(item.workTypeId)
                }
            }
            // Runs only for a non-null preselection; with null and no reset, the previous
            // selection and its tags stay on screen.
            setTagFlowState(it)
        }
    }

    /**
     * 获取选中的技能数据
     */
    fun getSelectSkillData(): List<Int> {
        // Converts each selected item's id with toInt, in selection order; an empty selection
        // yields an empty list.
        val selectSkillData = mutableListOf<Int>()
        mSelectWorkSkillData.forEach {
            selectSkillData.add(it.id.toInt())
        }
        return selectSkillData
    }


    //ViewBInding
    private lateinit var binding: WorkLayoutSelectJobSkillCertificateViewBinding

    private fun initView() {
        binding =
            WorkLayoutSelectJobSkillCertificateViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        // The bold option changes only the size (16sp) and weight; otherwise the layout's title
        // style is used.
        if (titleTextIsBold) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        }
        initEvent()
    }

    private fun initEvent() {
        binding.root.setOnClickListener {
            // Without the full list there is nothing to offer in the dialog, so the tap is
            // dropped.
            if (mWorkSkillData == null) return@setOnClickListener
            SelectJobSkillCertificateDialog.Builder {
                SelectJobSkillCertificateDialog(
                    context
                )
            }
                .setSelectData(mSelectWorkSkillData)
                .setContentData(mWorkSkillData!!)
                .setJobSkillCallBack { skillData ->
                    setTagFlowState(skillData)
                    // The ids passed here are taken from the dialog result, keeping the first-seen
                    // order without duplicates.
                    mOnSelectSkillCallBack?.invoke(skillData, skillData.map { it.workTypeId }.distinct())
                }
                .build().show()
        }
    }

    /**
     * 设置标签状态
     */
    internal fun setTagFlowState(selectData: List<JobSkillCertificateBean>) {
        // The selection is replaced, not merged, so the dialog's result fully defines what is
        // selected.
        mSelectWorkSkillData.clear()
        mSelectWorkSkillData.addAll(selectData)
        // On an empty selection the old tag views are only hidden, not removed; the next non-empty
        // call rebuilds them anyway.
        if (selectData.size > 0) {
            binding.tfSelectSkill.visibility = View.VISIBLE
            binding.tvHint.visibility = View.GONE
            setTagFlowData(selectData)
        } else {
            binding.tfSelectSkill.visibility = View.GONE
            binding.tvHint.visibility = View.VISIBLE
        }
    }

    /**
     * @description 设置标签数据
     *
     */
    private fun setTagFlowData(selectDetails: List<JobSkillCertificateBean>) {
        //清除已有标签后重新添加
        binding.tfSelectSkill.removeAllViews()
        val multiSelectList: MutableList<AppCompatTextView> =
            ArrayList()
        for (bean in selectDetails) {
            // Inflated without a parent and then appended to the flow with addItemEnd, so tags
            // appear in the same order as selectDetails.
            val tagView: View =
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.work_item_publish_recruitment_work_type_b,
                        null
                    )
            val tvWorkType = tagView.findViewById<AppCompatTextView>(R.id.tv_work_type)
            multiSelectList.add(tvWorkType)
            tvWorkType.text = bean.name
            binding.tfSelectSkill.addItemEnd(tagView)
        }
    }

    /**
     * 重置页面数据
     *
     * @param isResetSelectState  //是否需要重置已选择的技能状态
     */
    private fun resetData(isResetSelectState: Boolean) {
        // With false, nothing is cleared here; the stored selection then changes only if
        // setWorkSkillData receives a non-null preselection.
        if (isResetSelectState) {
            mSelectWorkSkillData.clear()
            binding.tfSelectSkill.removeAllViews()
            binding.tfSelectSkill.visibility = View.GONE
            binding.tvHint.visibility = VISIBLE
        }
    }
}
