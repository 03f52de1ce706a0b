/*
 * Binds each expected work address to a row and uses editFlag to choose which icons the row shows.
 */
package com.torlanex.workimpl.ui.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanex.workimpl.bean.address.WorkExpectAddress.ExpectAddressItem
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.workimpl.databinding.WorkItemWorkAddressManagerBinding

/**
 * 期望上班地址列表。editFlag：0 只展示，1 点选模式（选中的地址带勾），2 修改/删除模式（显示编辑、删除按钮）。
 */
class WorkAddressManagerAdapter : CommonViewBindingAdapter<ExpectAddressItem, WorkItemWorkAddressManagerBinding>() {
    /**
     * A plain field: changing it affects only rows bound afterwards, so the list needs a refresh
     * to show the new mode.
     */
    var editFlag = 0

    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<WorkItemWorkAddressManagerBinding> {
        return ViewBindingHolder(WorkItemWorkAddressManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun handleViewData(holder: ViewBindingHolder<WorkItemWorkAddressManagerBinding>, itemData: ExpectAddressItem) {
        val binding = holder.viewBinding
        binding.tvAddress.text = itemData.showName()
        val editing = editFlag == 2
        binding.ivEdit.visibility = if (editing) View.VISIBLE else View.GONE
        binding.ivDel.visibility = if (editing) View.VISIBLE else View.GONE
        // The check mark shows only in mode 1, and only for a selected item. With flag 2 only edit
        // and delete show; 0 or any other value hides all three.
        binding.ivSelect.visibility = if (!editing && editFlag == 1 && itemData.select) View.VISIBLE else View.GONE
    }
}
