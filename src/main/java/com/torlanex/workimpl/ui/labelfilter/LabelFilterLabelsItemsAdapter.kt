/*
 * Shows one group's labels, with each cell's selected state mirroring the label's isCheck. A click
 * flips that label in label.list and clears every other label when the group is single-choice. It
 * then rebinds all cells and fires the optional callback. Selection lives on the LabelBean objects
 * themselves, which the view model later reads and mutates.
 */
package com.torlanex.workimpl.ui.labelfilter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jz.workimpl.R

class LabelFilterLabelsItemsAdapter(val label: WorkLabelsBean) :
    BaseQuickAdapter<LabelBean, BaseViewHolder>(R.layout.work_item_label_filter_label_item, label.list) {

    private var onLabelItemSelectChanged: (() -> Unit)? = null

    fun setOnLabelItemSelectChange(block: (() -> Unit)?) {
        onLabelItemSelectChanged = block
    }

    override fun convert(helper: BaseViewHolder?, item: LabelBean?) {
        if (helper == null) return
        if (item == null) return
        helper.getView<TextView>(R.id.tv_label_text).run {
            text = item.name
            isSelected = item.isCheck
        }
        helper.itemView.setOnClickListener {
            // Toggle the clicked label; in single-choice groups clear all others
            label.list.forEach {
                // Labels are matched by id, so labels sharing an id toggle together.
                if (it.id == item.id) {
                    it.isCheck = !it.isCheck
                } else {
                    // For example, in a single-choice group with A checked, clicking B checks B
                    // and unchecks A; clicking A again unchecks it, leaving nothing selected.
                    if (label.is_multi != 1) {
                        it.isCheck = false
                    }
                }
            }
            // The whole list is refreshed because cells other than the clicked one may have been
            // unchecked.
            notifyDataSetChanged()
            onLabelItemSelectChanged?.invoke()
        }
    }
}
