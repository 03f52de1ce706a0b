/*
 * Shows the invite-count tiers as bare TextViews, with each view's selected state taken from
 * isSelect. Callers change the selection through the public dataList.
 */
package com.torlanex.workimpl.ui.groupbomb.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.bean.massbomb.NumToBean

/**
 * 群发炸弹邀约人数档位：每项显示人数与所需开工豆，选中项 isSelected。
 */
class MassBombPeopleNumAdapter : RecyclerView.Adapter<MassBombPeopleNumAdapter.Holder>() {
    val dataList: MutableList<NumToBean> = mutableListOf()

    fun setNewDataList(list: MutableList<NumToBean>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = dataList[position]
        // packageShowName is used when present. Otherwise the text is built from num and beans,
        // with 0 for nulls; for example, num 50 with no beans gives "50人 0开工豆".
        holder.text.text = item.packageShowName ?: "${item.num ?: 0}人 ${item.beans ?: 0}开工豆"
        holder.text.isSelected = item.isSelect
    }
}
