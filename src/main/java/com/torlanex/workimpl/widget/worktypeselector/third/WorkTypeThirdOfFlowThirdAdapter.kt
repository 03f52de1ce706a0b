/*
 * Shows the expanded third-level items and highlights the selected ones. Selection lives in a
 * private id set outside the items, so DiffUtil never sees it change, and submitSelected rebinds
 * the affected rows itself.
 */
package com.torlanex.workimpl.widget.worktypeselector.third

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workimpl.widget.worktypeselector.vo.WorkTypeItemVo
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workimpl.databinding.WorkCellWorkTypeLevel3ForFlowBinding

/**
 * 三级职类选择器中展开的第三级工种网格：type 0 可选，type 2 为关联项（不显示选中）
 */
class WorkTypeThirdOfFlowThirdAdapter : ListAdapter<WorkTypeItemVo, ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding>>(
    object : DiffUtil.ItemCallback<WorkTypeItemVo>() {
        /**
         * Rows match on type plus id. Only a change of name counts as changed content.
         */
        override fun areItemsTheSame(oldItem: WorkTypeItemVo, newItem: WorkTypeItemVo): Boolean =
            oldItem.type == newItem.type && oldItem.payload.self.id == newItem.payload.self.id

        override fun areContentsTheSame(oldItem: WorkTypeItemVo, newItem: WorkTypeItemVo): Boolean =
            oldItem.payload.self.name == newItem.payload.self.name
    }) {

    private val mSelected = HashSet<Long>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding> =
        ViewBindingHolder(WorkCellWorkTypeLevel3ForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding>, position: Int) {
        val item = getItem(position)
        holder.viewBinding.title.text = item.payload.self.name
        // Type 2 rows never show as selected, even when their id is in the set.
        holder.viewBinding.root.isSelected = item.type == 0 && mSelected.contains(item.payload.self.id)
    }

    fun submitSelected(selected: Collection<Long>?) {
        val old = HashSet(mSelected)
        mSelected.clear()
        selected?.let { mSelected.addAll(it) }
        // Example: old {1,2} and new {2,3} rebind only the rows with ids 1 and 3. An equal set
        // rebinds nothing.
        if (old != mSelected) {
            currentList.forEachIndexed { index, vo ->
                val id = vo.payload.self.id
                if (old.contains(id) xor mSelected.contains(id)) notifyItemChanged(index)
            }
        }
    }

    // Returns null instead of throwing for a position outside the current list.
    fun getItemSafe(position: Int): WorkTypeItemVo? = if (position in currentList.indices) currentList[position] else null
}
