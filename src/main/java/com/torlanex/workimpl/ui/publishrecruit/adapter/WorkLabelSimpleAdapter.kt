package com.torlanex.workimpl.ui.publishrecruit.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jz.workimpl.R
import com.torlanex.workimpl.bean.publishrecruit.WorkLabelsBean

/**
 * 完善标签：每行一组标签（组名 + 可选项）
 */
class WorkLabelSimpleAdapter : BaseQuickAdapter<WorkLabelsBean, BaseViewHolder>(R.layout.work_item_enterprise_recruit_labels) {

    override fun convert(helper: BaseViewHolder, item: WorkLabelsBean) {
        helper.getView<TextView>(R.id.tv_label_title).text = item.name
        helper.getView<View>(R.id.tv_not_fill).visibility = if (1 != item.must_optional) View.VISIBLE else View.GONE
        helper.getView<View>(R.id.tv_label_multi).visibility = if (1 == item.is_multi) View.VISIBLE else View.GONE
        val recyclerView = helper.getView<RecyclerView>(R.id.rv_label_tips)
        val childAdapter = WorkLabelChildAdapter(item.list)
        childAdapter.setLabel(item)
        recyclerView.adapter = childAdapter
        recyclerView.layoutManager = GridLayoutManager(mContext, 3)
    }
}
