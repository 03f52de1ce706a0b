/*
 * Adapts search results to the list and colours every occurrence of the current search string in
 * each row's title and text part with the theme's primary colour. updateSearch only stores the
 * string, so rows already on screen keep their old highlight until they are bound again.
 */
package com.torlanex.workimpl.ui.searchwork

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.basic.tools.StringUtils
import com.jz.basic.tools.ThemeUtils
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class WorkListSearchAdapter(activity: FragmentActivity) : BaseWorkListAdapter(activity, 4) {

    private var searchStr: String = ""

    override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {
        // When the inherited sortType is 6, the publish time is hidden.
        if (sortType == 6) {
            viewBinding.txtPublishTime.visibility = View.GONE
        }
        // Highlighting uses whatever text these views already hold when this hook runs.
        var srcStr = viewBinding.txtProTitle.text.toString()
        var srcStr1 = viewBinding.tvTextPart.text.toString()
        viewBinding.txtProTitle.text = StringUtils.setSpanColorStr(
            mActivity, srcStr, searchStr, ThemeUtils.getThemeColor(mActivity, R.attr.colorPrimary)
        )
        viewBinding.tvTextPart.text = StringUtils.setSpanColorStr(
            mActivity, srcStr1, searchStr,
            ThemeUtils.getThemeColor(mActivity, R.attr.colorPrimary)
        )
    }

    fun updateSearch(str: String) {
        searchStr = str
    }
}
