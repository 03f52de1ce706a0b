/*
 * Reuses the base work list card with page type 4, and the empty override adds no extra layout to
 * any card.
 */
package com.torlanex.workimpl.ui.keysearch

import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.bean.worklist.WorkListEntity
import com.torlanex.workimpl.ui.findwork.adapter.BaseWorkListAdapter
import com.jz.workimpl.databinding.WorkRecycleItemWorkListBinding

/**
 * 关键词（标签）招工列表：搜索类页面（类型 4），卡片与基础样式相同。
 */
class WorkListKeySearchAdapter(activity: FragmentActivity) : BaseWorkListAdapter(activity, 4) {
    override fun setExtendLayout(viewBinding: WorkRecycleItemWorkListBinding, entity: WorkListEntity, position: Int) {
    }
}
