/*
 * Renders each label group as a row with its name, a single- or multi-choice marker and a
 * two-column grid of its labels, which a nested LabelFilterLabelsItemsAdapter draws. When a label
 * inside a group is toggled, the nested adapter's callback is forwarded outward as that group's
 * index in this adapter's data. A listener set through setOnLabelItemSelectChange therefore learns
 * which group changed.
 */
package com.torlanex.workimpl.ui.labelfilter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jz.workimpl.R

class LabelFilterLabelsDetailAdapter :
    BaseQuickAdapter<WorkLabelsBean, BaseViewHolder>(R.layout.work_item_label_filter_label_detail) {

    private var onLabelItemSelectChanged: ((Int) -> Unit)? = null

    fun setOnLabelItemSelectChange(block: (Int) -> Unit) {
        onLabelItemSelectChanged = block
    }

    override fun convert(helper: BaseViewHolder?, item: WorkLabelsBean?) {
        if (helper == null) return
        if (item == null) return
        helper.setText(R.id.tv_label, item.name)
        // An is_multi of 1 shows the multi-choice marker; any other value, including 0 or 2, shows
        // the single-choice one.
        helper.setText(R.id.tv_multi, if (item.is_multi == 1) "(多选)" else "(单选)")
        helper.getView<RecyclerView>(R.id.rv_label_items).run {
            // A fresh layout manager and nested adapter are created on every bind, so a recycled
            // row never keeps the previous group's labels.
            layoutManager = GridLayoutManager(context, 2)
            adapter = LabelFilterLabelsItemsAdapter(item).apply {
                // Report the position of this group in the outer list
                setOnLabelItemSelectChange {
                    // indexOf relies on data-class equality, so it returns the first group equal
                    // to this one, or -1 if it is no longer in the data.
                    this@LabelFilterLabelsDetailAdapter.onLabelItemSelectChanged
                        ?.invoke(this@LabelFilterLabelsDetailAdapter.data.indexOf(item))
                }
            }
        }
    }
}
