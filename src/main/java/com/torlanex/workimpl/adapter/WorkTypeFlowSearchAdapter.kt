/*
 * Lists local search hits as WorkTypeWrap rows through ListAdapter. ListAdapter diffs each
 * submitted list against the current one off the main thread and rebinds only the rows that
 * changed. Only each node's own name is shown; its children are ignored.
 */
package com.torlanex.workimpl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.torlanex.workimpl.bean.bean.WorkTypeWrap
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.workimpl.databinding.WorkCellWorkTypeSearchResultBinding

/**
 * 工种流式选择页的本地搜索结果
 */
class WorkTypeFlowSearchAdapter : ListAdapter<WorkTypeWrap, ViewBindingHolder<WorkCellWorkTypeSearchResultBinding>>(
    object : DiffUtil.ItemCallback<WorkTypeWrap>() {
        override fun areItemsTheSame(oldItem: WorkTypeWrap, newItem: WorkTypeWrap): Boolean = oldItem.self.id == newItem.self.id

        /**
         * Contents compare the name only, since the name is the only field onBindViewHolder shows.
         */
        override fun areContentsTheSame(oldItem: WorkTypeWrap, newItem: WorkTypeWrap): Boolean = oldItem.self.name == newItem.self.name
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkCellWorkTypeSearchResultBinding> =
        ViewBindingHolder(WorkCellWorkTypeSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewBindingHolder<WorkCellWorkTypeSearchResultBinding>, position: Int) {
        holder.viewBinding.tvWorkTypeName.text = getItem(position)?.self?.name
        holder.viewBinding.tvWorkTypeIndex.visibility = View.GONE
    }

    // Returns null instead of throwing for a position outside currentList.
    public override fun getItem(position: Int): WorkTypeWrap? = currentList.getOrNull(position)

    fun submitData(list: List<WorkTypeWrap>?) {
        // A null list clears the results.
        submitList(list)
    }
}
