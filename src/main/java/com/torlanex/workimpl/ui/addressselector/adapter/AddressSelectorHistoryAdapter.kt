/*
 * Shows saved history entries in the same row layout and Holder as AddressSelectorAdapter, but
 * without search-key highlighting.
 */
package com.torlanex.workimpl.ui.addressselector.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jz.scaffold.refresh.common.CommonRefreshAdapter
import com.jz.workimpl.R
import com.torlanex.workimpl.ui.addressselector.SearchAddressBean

/**
 * 地址搜索历史列表：标题和详细地址，不显示距离。
 */
class AddressSelectorHistoryAdapter :
    CommonRefreshAdapter<SearchAddressBean, AddressSelectorAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressSelectorAdapter.Holder =
        AddressSelectorAdapter.Holder(
            LayoutInflater.from(parent.context).inflate(R.layout.work_item_search_address, parent, false)
        )

    override fun onBindViewHolder(holder: AddressSelectorAdapter.Holder, position: Int) {
        val item = dataList[position]
        // The title is set as plain text; a null title shows an empty line.
        holder.tvTitle.text = item.title
        holder.tvAddress.text = "${item.adName.orEmpty()}${item.address.orEmpty()}"
        // Hidden for every entry, whatever distance was saved with it.
        holder.tvDistance.visibility = View.GONE
    }
}
