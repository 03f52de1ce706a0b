/*
 * Shows one CheckBox per CancellationReasonBean and writes each toggle back into that bean's
 * isCheck, so callers read the choices from data.
 */
package com.torlanex.userimpl.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.torlanex.userimpl.bean.CancellationReasonBean

/**
 * 注销原因多选列表
 */
class CancelAccountReasonAdapter(private val context: Context) :
    RecyclerView.Adapter<CancelAccountReasonAdapter.Holder>() {

    val data = ArrayList<CancellationReasonBean>()

    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /**
     * Replaces the rows but does not notify, so the caller must call notifyDataSetChanged
     * afterwards. The beans are kept, not copied, so toggles change the caller's objects.
     */
    fun setData(list: List<CancellationReasonBean>?) {
        data.clear()
        list?.let { data.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val checkBox = CheckBox(context)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(checkBox)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        // Clearing the listener first stops the isChecked update on a recycled box from writing
        // into the previous row's bean.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.name
        holder.checkBox.isChecked = item.isCheck
        holder.checkBox.setOnCheckedChangeListener { _, checked -> item.isCheck = checked }
    }

    override fun getItemCount(): Int = data.size
}
