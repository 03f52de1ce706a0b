/*
 * Shows the age options as bare TextViews and maps each item's isSelect onto the view's selected
 * state, so the styling comes from selector resources. The adapter never toggles selection itself;
 * callers edit the public dataList and notify.
 */
package com.torlanex.workimpl.ui.groupbomb.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.bean.massbomb.MassBombUserConfigBean

/**
 * 群发炸弹可选年龄段（多选），选中项 isSelected。
 */
class MassBombAgeNumAdapter : RecyclerView.Adapter<MassBombAgeNumAdapter.Holder>() {
    val dataList: MutableList<MassBombUserConfigBean.AgeEnum> = mutableListOf()

    fun setNewDataList(list: List<MassBombUserConfigBean.AgeEnum>?) {
        // A null list only clears the options.
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        holder.text.text = item.name
        holder.text.isSelected = item.isSelect
    }
}
