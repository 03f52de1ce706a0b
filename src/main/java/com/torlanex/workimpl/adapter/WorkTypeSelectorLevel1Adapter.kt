/*
 * Drives the level-1 column from two pieces of state kept outside the diffed list. mActiveId marks
 * the row shown as selected, and mSelectedIds decides each row's text colour through item.anyIn.
 * DiffUtil compares only id, type and name, so changing either piece of state cannot rebind rows
 * on its own; submitSelected and submitActiveId rebind every row themselves.
 */
package com.torlanex.workimpl.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workimpl.databinding.WorkCellWorkTypeLevel1ForFlowBinding

/**
 * Level-1 column of the work-type selector: the active row is shown selected, and a row holding a
 * selected work type is tinted.
 */
class WorkTypeSelectorLevel1Adapter : ListAdapter<WorkTypeSelectorVo, ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding>>(
    object : DiffUtil.ItemCallback<WorkTypeSelectorVo>() {
        override fun areItemsTheSame(oldItem: WorkTypeSelectorVo, newItem: WorkTypeSelectorVo): Boolean {
            // The type is part of identity, so two rows with the same id but different types count
            // as different items.
            return oldItem.self.id == newItem.self.id && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(oldItem: WorkTypeSelectorVo, newItem: WorkTypeSelectorVo): Boolean {
            return oldItem.self.name == newItem.self.name && oldItem.type == newItem.type
        }
    }
) {

    private val mSelectedIds = ArrayList<Long>()

    private var mActiveId: Long? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding> {
        return ViewBindingHolder(
            WorkCellWorkTypeLevel1ForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<WorkCellWorkTypeLevel1ForFlowBinding>, position: Int) {
        val item = getItem(position)
        val viewBinding = holder.viewBinding
        viewBinding.tvTitle.text = item.self.name
        viewBinding.root.isSelected = item.self.id == mActiveId
        viewBinding.tvTitle.setTextColor(if (item.anyIn(mSelectedIds)) COLOR_HAS_SELECTED else COLOR_NORMAL)
    }

    fun getItemSafe(position: Int): WorkTypeSelectorVo? {
        // Returns null for positions outside currentList, such as -1 from a failed lookup.
        return if (position in 0..<currentList.size) getItem(position) else null
    }

    fun submitSelected(selectedIds: Collection<Long>) {
        mSelectedIds.clear()
        // The ids are copied into mSelectedIds, so later changes to the caller's collection show
        // only after submitSelected runs again.
        mSelectedIds.addAll(selectedIds)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * @return the position of the activated level-1 row, or -1 when no row has this id.
     */
    fun submitActiveId(id: Long?): Int {
        // For example, with ids 10, 20, 30, id 20 gives position 1; if the active id was 10, every
        // row is rebound so both rows update.
        val position = currentList.indexOfFirst { it.self.id == id }
        // An id that is not in the list leaves the previous active row as it was.
        if (position == -1) return -1
        if (mActiveId != id) {
            mActiveId = id
            notifyItemRangeChanged(0, itemCount)
        }
        return position
    }

    companion object {
        private val COLOR_NORMAL = Color.parseColor("#FF333333")
        private val COLOR_HAS_SELECTED = Color.parseColor("#FF1E6FE8")
    }
}
