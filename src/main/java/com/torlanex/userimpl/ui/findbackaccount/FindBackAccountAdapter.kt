/*
 * Shows the answer options of a recovery question as TextViews whose selected state mirrors each
 * QuestionBean's isSelected flag. itemClick updates the flags according to single or multiple mode
 * and returns how many options are now selected. selectItems reads the chosen beans back in list
 * order.
 */
package com.torlanex.userimpl.ui.findbackaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.userimpl.bean.QuestionBean
import com.jz.userimpl.R

/**
 * 找回账号问题的选项列表，单选或多选([setMultiple])
 */
class FindBackAccountAdapter : RecyclerView.Adapter<FindBackAccountAdapter.Holder>() {
    private val mData = ArrayList<QuestionBean>()
    private var mMultiple = false

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    fun setMultiple(multiple: Boolean) {
        mMultiple = multiple
    }

    /** 当前选中的选项(按列表顺序) */
    val selectItems: List<QuestionBean>
        get() = mData.filter { it.isSelected }

    /**
     * Appends without clearing existing selections, unlike addNewDataList, and notifies only the
     * inserted range.
     */
    fun addData(list: List<QuestionBean>) {
        val start = mData.size
        mData.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /** 替换全部选项并清空选中 */
    fun addNewDataList(list: List<QuestionBean>?) {
        mData.clear()
        // Selection is reset on the incoming beans themselves. A null list simply empties the
        // adapter.
        list?.forEach { it.isSelected = false; mData.add(it) }
        notifyDataSetChanged()
    }

    /**
     * 点击选项：多选时切换该项，单选时只保留该项
     *
     * @return 点击后选中的数量
     */
    fun itemClick(position: Int): Int {
        // An out-of-range position changes nothing and only reports the current count.
        val item = mData.getOrNull(position) ?: return selectItems.size
        if (mMultiple) {
            item.isSelected = !item.isSelected
        } else {
            // Identity comparison leaves exactly one item selected even when beans compare equal.
            // For example, clicking position 2 of three options selects only that one, and
            // clicking it again keeps it selected instead of toggling it off.
            mData.forEach { it.isSelected = it === item }
        }
        notifyDataSetChanged()
        return selectItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.user_item_find_back_account, parent, false) as TextView
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = mData[position]
        holder.textView.text = item.options
        holder.textView.isSelected = item.isSelected
    }

    override fun getItemCount(): Int = mData.size
}
