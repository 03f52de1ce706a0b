/*
 * Shows a two-column grid of work types the user can toggle, plus a submit button that reflects
 * the current selection. setWorkTypeList marks every item selected, refreshes the button and hands
 * the list to the adapter. Item clicks flip isSelect on the same WorkTypeDto objects, then redraw
 * the grid and the button. The button's tag holds the comma-joined ids of the selected types, and
 * the button is clickable only when at least one type is selected.
 */
package com.torlanex.workimpl.widget.guidecardview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.torlanex.workimpl.widget.guidecardview.adapter.WorkTypeAdapter
import com.jz.basic.tools.ThemeUtils
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.setOnItemClickListener
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkGuideToSelectWorkTypeCardViewLayoutBinding

/**
 * @desc : 引导用户选择收到工作消息的工种卡片布局
 */
class GuideToSelectWorkTypeCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private lateinit var mViewBinding: WorkGuideToSelectWorkTypeCardViewLayoutBinding
    private var workTypeList: List<WorkTypeDto>? = null
    /**
     * Public, so hosts can reach the adapter directly.
     */
    val adapter: WorkTypeAdapter = WorkTypeAdapter(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        mViewBinding = WorkGuideToSelectWorkTypeCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
        init()
    }


    private fun init(){
        mViewBinding.tvTitle.text = SpanTextHelper().appendText("Hi，看看这些")
            .appendColor("工作", ThemeUtils.getThemeColor(context, R.attr.colorPrimary))
            .appendText("是你想找的吗？确定后会及时为你推荐相关信息")
            .build()

        mViewBinding.rvWorkType.layoutManager = GridLayoutManager(context, 2)
        mViewBinding.rvWorkType.adapter = adapter
        // The click position indexes workTypeList directly, which relies on the adapter holding
        // items in the same order. With no list set, the click changes nothing.
        mViewBinding.rvWorkType.setOnItemClickListener { item, position ->
            var pickStatus = workTypeList?.get(position)?.isSelect ?: false
            workTypeList?.get(position)?.isSelect = !pickStatus
            adapter.notifyDataSetChanged()
            updateSubmitBtn()
        }

        // The button stays unclickable until a list with a selection arrives.
        mViewBinding.tvSubmitWorkType.isClickable = false
    }

    /**
     * With ids 3 and 7 selected the tag becomes "3,7". With none selected the tag is an empty
     * string, and the button turns unclickable with the translucent background.
     */
    private fun updateSubmitBtn() {
        var stringBuilder = StringBuilder()
        var isNotEmpty = false
        if (!workTypeList.isNullOrEmpty()){
            workTypeList?.forEach {
                if (it.isSelect) {
                    if (stringBuilder.isNotEmpty()) {
                        stringBuilder.append(",")
                    }
                    stringBuilder.append("${it.id}")
                    isNotEmpty = true
                }
            }
        }
        mViewBinding.tvSubmitWorkType.tag = "$stringBuilder"
        mViewBinding.tvSubmitWorkType.isClickable = isNotEmpty
        mViewBinding.tvSubmitWorkType.setBackgroundResource(if(isNotEmpty) R.drawable.scaffold_bg_fill_01add6_r4dp else R.drawable.scaffold_bg_fill_01add6_r4dp_trans_25)
    }

    fun setWorkTypeList(workTypeList: List<WorkTypeDto>?) {
        this.workTypeList = workTypeList
        // A null list leaves the button and adapter untouched. A non-null list has its
        // caller-owned DTOs all set to selected, so an empty list simply leaves the button
        // unclickable.
        workTypeList?.let {
            it.forEach { workTypeDto ->
                workTypeDto.isSelect = true//默认全选
            }
            updateSubmitBtn()
            adapter.addNewDataList(it)
        }
    }

}
