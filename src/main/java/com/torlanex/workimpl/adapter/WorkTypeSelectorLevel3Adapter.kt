/*
 * Renders a flat list of WorkTypeSelectorVo cells whose selected look comes from an id list kept
 * in the adapter, not from the items themselves. A full bind sets the title and applies that look.
 * submitSelected replaces the id list and compares each row's old and new membership. It then
 * requests a partial rebind with PAYLOAD_SELECT_CHANGED only for rows whose state flipped. The
 * payload overload of onBindViewHolder answers that request by redrawing the selected look alone.
 * Rows of type 4 are skipped by both the rendering and the change detection.
 */
package com.torlanex.workimpl.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workimpl.bean.vo.WorkTypeSelectorVo
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.strokeText
import com.jz.workimpl.databinding.WorkCellWorkTypeLevel3ForFlowBinding

class WorkTypeSelectorLevel3Adapter : ListAdapter<WorkTypeSelectorVo, ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding>>(
    object : DiffUtil.ItemCallback<WorkTypeSelectorVo>() {

        /**
         * Identity is the pair of self.id and type, so a type 1 select-all row and an ordinary row
         * that share an id count as different items.
         */
        override fun areItemsTheSame(
            oldItem: WorkTypeSelectorVo,
            newItem: WorkTypeSelectorVo
        ): Boolean {
            return oldItem.self.id == newItem.self.id
                    && oldItem.type == newItem.type
        }

        /**
         * Only name and type are compared; selection is not part of the items, so a selection
         * change never appears as a content change and has to arrive through submitSelected.
         */
        override fun areContentsTheSame(
            oldItem: WorkTypeSelectorVo,
            newItem: WorkTypeSelectorVo
        ): Boolean {
            return oldItem.self.name == newItem.self.name
                    && oldItem.type == newItem.type
        }
    }
) {

    companion object {
        private const val PAYLOAD_SELECT_CHANGED = "payload_select_changed"
    }

    // Ids currently selected; replaced as a whole by submitSelected and read by renderSelectStatus
    // on every full or payload bind.
    private val mSelectedIds = ArrayList<Long>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding> {
        return ViewBindingHolder(
            WorkCellWorkTypeLevel3ForFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding>,
        position: Int
    ) {
        val it = getItem(position)
        val viewBinding = holder.viewBinding

        // Type 1 rows show a fixed select-all label instead of the item's own name.
        if (it.type == 1) {
            viewBinding.title.text = "全选"
        } else {
            viewBinding.title.text = it.self.name
        }

        renderSelectStatus(viewBinding, it)
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<WorkCellWorkTypeLevel3ForFlowBinding>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind; the base implementation forwards to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only the selection payload is handled; any other payload leaves the row untouched.
            if (payloads.contains(PAYLOAD_SELECT_CHANGED)) {
                renderSelectStatus(holder.viewBinding, getItem(position))
            }
        }
    }

    private fun renderSelectStatus(viewBinding: WorkCellWorkTypeLevel3ForFlowBinding, item: WorkTypeSelectorVo) {
        // type 4 items are never shown as selected
        if (item.type != 4 && item.selfIn(mSelectedIds)) {
            // Both branches set root selection and title stroke, so a recycled view never keeps
            // the look of its previous row.
            viewBinding.root.isSelected = true
            strokeText(viewBinding.title, 0.8f)
        } else {
            viewBinding.root.isSelected = false
            strokeText(viewBinding.title, 0f)
        }
    }

    fun getItemSafe(position: Int): WorkTypeSelectorVo? {
        // Returns null instead of throwing for positions outside the current list, such as -1 from
        // a holder no longer bound.
        return if (position in 0..<currentList.size) {
            getItem(position)
        } else {
            null
        }
    }

    fun submitSelected(selectedIds: Collection<Long>) {
        // 作为引用传递，所以最好区别开
        val oldSet = HashSet(mSelectedIds)
        mSelectedIds.clear()
        mSelectedIds.addAll(selectedIds)
        val max = currentList.size
        for (index in 0..<max) {
            val item = getItem(index)
            if (item.type == 4) {
                // 什么都不需要做
                continue
            }
            val oldSelected = item.selfIn(oldSet)
            val selected = item.selfIn(mSelectedIds)
            // True only when membership flipped: with old ids {1, 2} and new ids {2, 3}, rows
            // matching 1 and 3 are notified and the row matching 2 is not.
            if (oldSelected xor selected) {
                notifyItemChanged(index, PAYLOAD_SELECT_CHANGED)
            }
        }
    }
}
