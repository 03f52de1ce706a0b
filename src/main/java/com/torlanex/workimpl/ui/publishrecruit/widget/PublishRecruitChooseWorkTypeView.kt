/*
 * Shows a form row where the user's chosen work types appear as labels, or a hint text when none
 * are chosen. Attributes from XML are read into fields first, then initView inflates the layout
 * and applies them. Callers push a selection through showList, which swaps the hint and label
 * views, records comma-joined ids and names, and keeps an adapter whose data getList returns. Taps
 * on the row go to the click listener, and showList may notify the content callback after each
 * update.
 */
package com.torlanex.workimpl.ui.publishrecruit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.bean.workdetail.WorkProperty
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean
import com.torlanex.workimpl.ui.publishrecruit.adapter.WorkTypeShowAdapter
import com.torlanex.workimpl.ui.publishrecruit.dialog.DialogPerfectWorkLabel
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.view.TextViewTools
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkLayoutPublishRecruitChooseWorkTypeBinding

class PublishRecruitChooseWorkTypeView : RelativeLayout {

    private lateinit var binding: WorkLayoutPublishRecruitChooseWorkTypeBinding

    private var workTypeAdapter: WorkTypeShowAdapter? = null
    private var activity: FragmentActivity? = null

    /**
     * Called when the label area or the list row is tapped; if it is unset, taps do nothing.
     */
    private var clickListener: (() -> Unit)? = null

    private var showContentCallBack: (() -> Unit)? = null

    /**
     * Without attributes this stays false, so a view built in code hides its bottom line.
     */
    private var prShowBottomDivider = false

    private var prTitle: String? = null

    private var prHint: String? = null

    /**
     * Used directly as a View visibility value, so 0 shows the arrow, 4 makes it invisible and 8
     * removes it.
     */
    private var prShowArrow = 0

    var selectWorkTypeIds: String? = null
        private set

    var selectWorkTypeNames: String? = null
        private set

    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * Attributes must be read before initView runs, because initView applies the title, hint,
     * arrow and divider at that moment.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.WorkPublishRecruitmentViewB)
        prShowBottomDivider = typeArray.getBoolean(R.styleable.WorkPublishRecruitmentViewB_work_pr_show_bottom_divider, true)
        prShowArrow = typeArray.getInt(R.styleable.WorkPublishRecruitmentViewB_work_pr_show_arrow, 0)
        prTitle = typeArray.getString(R.styleable.WorkPublishRecruitmentViewB_work_pr_title)
        prHint = typeArray.getString(R.styleable.WorkPublishRecruitmentViewB_work_pr_hint)
        typeArray.recycle()
        initView()
    }

    private fun initView() {
        // Left null for any other context, and showList then cannot build its adapter.
        if (context is FragmentActivity) {
            activity = context as FragmentActivity
        }
        binding = WorkLayoutPublishRecruitChooseWorkTypeBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvTitle.text = prTitle
        TextViewTools.setTextBold(binding.tvTitle)
        binding.workTypeView.visibility = GONE
        binding.tvWorkType.visibility = VISIBLE
        binding.workTypeView.setOnClickListener {
            clickListener?.invoke()
        }
        binding.tvWorkType.hint = if (TextUtils.isEmpty(prHint)) "" else prHint
        binding.clList.setOnClickListener {
            clickListener?.invoke()
        }
        binding.ivArrowList.visibility = prShowArrow
        if (prShowBottomDivider) {
            binding.viewLine.visibility = VISIBLE
        } else {
            binding.viewLine.visibility = GONE
        }
    }

    /** 未选工种(null)按空列表显示 */
    @JvmName("showNullableList")
    fun showList(list: List<WorkTypeDto>?, isCallBack: Boolean = true) = showList(list ?: emptyList(), isCallBack)

    fun showList(list: List<WorkTypeDto>, isCallBack: Boolean = true) {
        if (list.isEmpty()) {
            binding.workTypeView.visibility = GONE
            binding.tvWorkType.visibility = VISIBLE
            selectWorkTypeIds = null
            selectWorkTypeNames = null
        } else {
            binding.workTypeView.visibility = VISIBLE
            binding.tvWorkType.visibility = GONE
            // Takes each item's second component as its id, so items with ids 3 and 7 give "3,7".
            selectWorkTypeIds = StringUtils.joinToString(list, ",") { (_, id) ->
                id.toString()
            }
            selectWorkTypeNames = StringUtils.joinToString(list, ",", WorkTypeDto::name)
        }
        // The first call needs a FragmentActivity context; later calls only replace the adapter's
        // list, which getList reads back.
        if (workTypeAdapter == null) {
            workTypeAdapter = WorkTypeShowAdapter(activity!!, list)
        } else {
            workTypeAdapter!!.setNewList(list)
        }
        // Each shown label carries only the name, and a null name becomes an empty label.
        binding.workTypeView.setWorkLabel(list.map { WorkProperty(name = it.name ?: "") }, false, null)
        // Passing false lets a caller restore a selection without triggering the callback.
        if (isCallBack) {
            showContentCallBack?.invoke()
        }
        // Marks the title as selected only while at least one work type is shown.
        binding.tvTitle.isSelected = list.isNotEmpty()
    }

    fun showPerfectLabelView(
        labelList: List<WorkLabelsBean>,
        onConfirmListener: (List<WorkLabelsBean>) -> Unit
    ) {
        // With no labels the entry is left as it is, and no dialog can be opened from it.
        if (labelList.isEmpty()) return
        binding.llSkipPerfectLabel.visibility = VISIBLE
        binding.llSkipPerfectLabel.setOnClickListener {
            DialogPerfectWorkLabel.showDialog(activity, labelList, onConfirmListener)
        }
    }

    fun getList(): List<WorkTypeDto> {
        // Before the first showList call this returns a fresh empty list.
        val list = workTypeAdapter?.data ?: ArrayList()
        return list
    }

    fun setTitle(text: String) {
        binding.tvTitle.text = text
    }

    fun hideBottomLine() {
        binding.viewLine.visibility = GONE
    }

    fun showBottomLine() {
        binding.viewLine.visibility = VISIBLE

    }

    fun setClickListener(clickListener: () -> Unit) {
        this.clickListener = clickListener
    }

    fun setShowContentCallBack(showContentCallBack: () -> Unit) {
        this.showContentCallBack = showContentCallBack
    }
}
