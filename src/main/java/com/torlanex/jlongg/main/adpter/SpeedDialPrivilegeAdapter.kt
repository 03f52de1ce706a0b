/*
 * Shows privilege plans as fixed-size text cells in a ListAdapter, which diffs newly submitted
 * lists using the id and then equality. The adapter holds one selected plan. onBindViewHolder
 * styles a cell as selected when its item equals that plan, and select redraws only the old and
 * the new cell.
 */
package com.torlanex.jlongg.main.adpter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jz.common.bean.PackageDetailsBean
import com.jz.scaffold.dp

/**
 * Speed-dial privilege plans in a row; one is selected, the selection lives in the adapter.
 */
class SpeedDialPrivilegeAdapter : ListAdapter<PackageDetailsBean, SpeedDialPrivilegeAdapter.PlanHolder>(
    object : DiffUtil.ItemCallback<PackageDetailsBean>() {
        /**
         * Plans with the same id are the same entry, even if their other fields differ.
         */
        override fun areItemsTheSame(oldItem: PackageDetailsBean, newItem: PackageDetailsBean) = oldItem.id == newItem.id
        /**
         * Equal plans need no rebind.
         */
        override fun areContentsTheSame(oldItem: PackageDetailsBean, newItem: PackageDetailsBean) = oldItem == newItem
    }) {

    private var mSelected: PackageDetailsBean? = null

    class PlanHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(104.dp, 96.dp)
        textView.gravity = Gravity.CENTER
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return PlanHolder(textView)
    }

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val item = getItem(position)
        // A null name or price becomes empty text, so a plan without a name shows only the price
        // line.
        holder.textView.text = "${item.showName ?: ""}\n¥${item.readTotalPrice() ?: ""}"
        // The check uses equality, not identity, so a plan from a newly submitted list that equals
        // the selected one stays highlighted.
        val selected = item == mSelected
        holder.textView.isSelected = selected
        holder.textView.setBackgroundColor(if (selected) Color.parseColor("#E6F4FF") else Color.parseColor("#F5F5F5"))
        holder.textView.setTextColor(if (selected) Color.parseColor("#0092FF") else Color.parseColor("#333333"))
    }

    fun select(selected: PackageDetailsBean?) {
        // Selecting the current plan again, or an equal one, does nothing.
        if (mSelected == selected) return
        // Both positions are found in the current list. A plan that is not in the list gives -1
        // and is not redrawn. For example, moving the selection from index 2 to index 0 redraws
        // just those two cells.
        val previous = currentList.indexOf(mSelected)
        mSelected = selected
        val current = currentList.indexOf(selected)
        if (previous >= 0) notifyItemChanged(previous)
        if (current >= 0) notifyItemChanged(current)
    }
}
