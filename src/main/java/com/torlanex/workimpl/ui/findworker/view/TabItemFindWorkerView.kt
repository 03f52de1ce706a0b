/*
 * Shows one tab label for a recruit item: setData fills the name, city and status marker from a
 * MyRecruitItemBean, and setSelectOrNot restyles the name for the selected or unselected state.
 * The two calls touch separate properties, so they can run in either order.
 */
package com.torlanex.workimpl.ui.findworker.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.jz.basic.tools.ThemeUtils
import com.jz.common.bean.MyRecruitItemBean
import com.jz.scaffold.R
import com.jz.scaffold.strokeText
import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.workimpl.databinding.WorkTabItemFindWorkerBinding

class TabItemFindWorkerView : ConstraintLayout {

    /**
     * Inflated in the property initializer and attached to this view, so the binding exists before
     * either constructor body runs.
     */
    private val mBinding = WorkTabItemFindWorkerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun setData(job: MyRecruitItemBean) {
        // Cleared first so a reused view never keeps the previous item's name.
        mBinding.tvTabName.text = ""
        // Tag names are joined with "、", and a null name adds an empty piece; a null tag list
        // leaves tabStr null, which shows as "".
        var tabStr = job.lv3_work_type_tags?.joinToString("、") {
            it.name ?: ""
        }
        // Only the first four characters are kept: tags "A", "BC", "DE" join to "A、BC、DE" (length
        // 8) and display as "A、BC...".
        if ((tabStr?.length ?: 0) > 4) {
            mBinding.tvTabName.text = "${tabStr?.substring(0, 4)}..."
        } else {
            mBinding.tvTabName.text = tabStr ?: ""
        }
        // The city appears only when showCity is set and the short name is non-empty, and it is
        // then wrapped in parentheses.
        val cityShortName = if (job.showCity) job.city_short_name ?: "" else ""
        mBinding.tvTabCity.text = if (cityShortName.isEmpty()) "" else "(${cityShortName})"

        mBinding.imStatus.apply {
            // The status image shows only for approval_status 0, 5 or 6.
            isVisible = setOf(0, 5, 6).contains(job.approval_status)
        }
    }

    /**
     * 设置被选中的样式
     */
    fun setSelectOrNot(select: Boolean) {
        // Selected uses 16dp, bold and the dark_2 theme color. Unselected uses 14dp,
        // strokeText(0f) and dark_3.
        if (select) {
            mBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            mBinding.tvTabName.setTextBoldDefault()
            mBinding.tvTabName.setTextColor(
                ThemeUtils.getThemeColor(
                    context, R.attr.scaffold_theme_dark_2_color
                )
            )
        } else {
            mBinding.tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            mBinding.tvTabName.strokeText(0f)
            mBinding.tvTabName.setTextColor(
                ThemeUtils.getThemeColor(
                    context, R.attr.scaffold_theme_dark_3_color
                )
            )
        }
    }

    private fun initView() {

    }
}
