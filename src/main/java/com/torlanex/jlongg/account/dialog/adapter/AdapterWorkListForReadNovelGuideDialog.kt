/*
 * Lists works in a dialog using the shared work-list adapter; each row hides its stick layout, and
 * a tap records a click event tagged with title before opening that work's detail screen.
 */
package com.torlanex.jlongg.account.dialog.adapter

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.worki.aroute.WorkARouteNavigationUtil
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

/**
 * @Description 小说阅读完后引导列表适配器
 */
class AdapterWorkListForReadNovelGuideDialog(mActivity: FragmentActivity,val title :String):BaseWorkListAdapter(mActivity,11,false,isShowTopLayout = false) {

    override fun setExtendLayout(
        viewBinding: WorkRecycleItemWorkListBinding,
        entity: WorkListEntity,
        position: Int
    ) {
        hideStickLayout(viewBinding)
    }

    override fun dealItemClickEvent(position: Int, viewId: Int?) {
        // Rows without work_info ignore the tap, with no event and no navigation.
        val data= getItem(position).work_info ?: return
        AppMarKEventUtil.initialize().clickButton("/note/index",data.pid,title,16,"popup")
        // The pid is passed as a string, along with the province-city code and address.
        WorkARouteNavigationUtil.navigationWorkDetailActivity(mActivity, data.pid.toString(),data.pro_city_code,data.pro_address)
    }
}
