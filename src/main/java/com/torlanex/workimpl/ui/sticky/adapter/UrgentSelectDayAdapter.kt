/*
 * A single-choice list of day options. The adapter changes isSelect on the UrgentSelectDayBean
 * objects it was given, so that list is also the selection state. A click clears every flag, sets
 * the tapped item, redraws and reports the item.
 */
package com.torlanex.workimpl.ui.sticky.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.workimpl.bean.sticky.UrgentSelectDayBean
import com.jz.workimpl.R

/**
 * 加急天数选择：单选，点击后把选中的天数回传
 */
class UrgentSelectDayAdapter(
    private val context: Context,
    private val data: List<UrgentSelectDayBean>
) : RecyclerView.Adapter<UrgentSelectDayAdapter.DayHolder>() {

    private var onItemSelect: ((UrgentSelectDayBean?) -> Unit)? = null

    fun setOnItemSelectClickListener(listener: (UrgentSelectDayBean?) -> Unit) {
        onItemSelect = listener
    }

    class DayHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        val tv = TextView(context)
        tv.gravity = Gravity.CENTER
        tv.textSize = 14f
        /**
         * 10dp converted to pixels by screen density; at density 3 the padding is 30px.
         */
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        tv.setPadding(0, padding, 0, padding)
        tv.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DayHolder(tv)
    }

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        val item = data[position]
        holder.textView.text = "${item.dayValue}天"
        // Selection state and text colour both follow isSelect, so rebinding after
        // notifyDataSetChanged shows the new choice.
        holder.textView.isSelected = item.isSelect
        holder.textView.setTextColor(
            ContextCompat.getColor(context, if (item.isSelect) R.color.scaffold_primary else R.color.scaffold_color_333333)
        )
        holder.textView.setOnClickListener {
            // Clearing every flag first leaves exactly one item selected, even when the same item
            // is tapped twice.
            data.forEach { it.isSelect = false }
            item.isSelect = true
            // A full refresh, since both the old and the new choice change.
            notifyDataSetChanged()
            // Runs after the data is updated, so the listener sees the new state; the item passed
            // here is never null.
            onItemSelect?.invoke(item)
        }
    }

    override fun getItemCount(): Int = data.size
}
