/*
 * Recommended-recruitment list for the enterprise zone: reuses the base work-list rows with page
 * type 12, hides each row's stick badge and gives each row a white rounded card background.
 */
package com.torlanex.workimpl.ui.enterprise.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.enterprisespecial.EnterpriseSpecialConfig
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.basic.tools.ThemeUtils
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

/**
 *@Description 企业专区  推荐招工信息列表
 */
class EnterpriseZoneRecruitmentAdapter(activity: FragmentActivity, val config: EnterpriseSpecialConfig) : BaseWorkListAdapter(activity, 12) {

    /**
     * Runs for every bound row, so a recycled row never shows the badge.
     */
    override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {
        viewBinding.imgIsStick.visibility = View.GONE
        viewBinding.llItem.background = ThemeUtils.getDrawable(mActivity, R.drawable.scaffold_bg_fill_ffffff_r8dp)
    }

    override fun setItemMargin(binding: WorkRecycleItemWorkListBinding, marginStart: Int, marginEnd: Int) {
        // Ignores the margins passed in and always applies 8 on both sides.
        super.setItemMargin(binding, 8, 8)
    }
}
