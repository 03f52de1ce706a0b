/*
 * Lays out rows of the new-work notification list on top of BaseWorkListAdapter. setExtendLayout
 * puts a date header only on a row whose time label starts a new group, shows the unread dot from
 * the entity, and reports contacted rows to NewWorkMessageUtil by index. A click clears the row's
 * unread state before the base class handles it.
 */
package com.torlanex.workimpl.ui.worknotification

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.torlanex.workimpl.util.worklist.NewWorkMessageUtil
import com.torlanex.workimpl.util.worklist.WorkListUtil
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

class WorkNotificationWorkListAdapter(activity: FragmentActivity, private var unReadNum: Boolean) : BaseWorkListAdapter(activity, 13) {

    override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {
        viewBinding.txtPublishTime.visibility = View.GONE
        val createTime = entity.work_info?.create_time ?: 0L
        val indexCurrent = getItemPosition(entity)
        // create_time is in seconds and is scaled to milliseconds. The flag is true when a
        // previous row exists and has the same label, which hides the header. So the row at index
        // 0, or a row whose label differs from the one above, shows it, and rows without a time
        // never do.
        val checkPreItemNeedShowTitle = indexCurrent-1>=0&& createTime>0 &&
                WorkListUtil.getSearchPublishTime(createTime*1000L)== WorkListUtil.getSearchPublishTime((getItemOrNull(indexCurrent-1)?.work_info?.create_time?:0L)*1000L)
        if (createTime>0 && !checkPreItemNeedShowTitle){
            viewBinding.tvTitleTime.visibility = View.VISIBLE
            viewBinding.tvTitleTime.text = (if (indexCurrent==0) " 最新招工" else "" )+ WorkListUtil.getSearchPublishTime(createTime*1000L)
        }else{
            viewBinding.tvTitleTime.visibility = View.GONE
        }

        viewBinding.ivUnreadView.visibility = if (entity.unReadTip) View.VISIBLE  else View.GONE

        if (entity.work_info?.is_contact == 1) {
            NewWorkMessageUtil.changeIsContactStatus(indexCurrent)
        }
    }

    override fun dealItemClickEvent(position: Int, viewId: Int?) {
        NewWorkMessageUtil.removeWorkMessageDetailNum(position)
        unReadNum = false
        // Clearing the entity flag makes setExtendLayout hide the dot the next time this row is
        // bound.
        data[position].unReadTip = false
        super.dealItemClickEvent(position, viewId)
    }
}
