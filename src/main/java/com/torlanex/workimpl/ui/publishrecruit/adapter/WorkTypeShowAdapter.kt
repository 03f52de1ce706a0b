package com.torlanex.workimpl.ui.publishrecruit.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 发布招工：已选工种的标签
 */
class WorkTypeShowAdapter(private val context: Context, list: List<WorkTypeDto>) : BaseAdapter() {
    val data: MutableList<WorkTypeDto> = ArrayList(list)

    fun setNewList(list: List<WorkTypeDto>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): WorkTypeDto = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context)
        view.text = getItem(position).name
        return view
    }
}
