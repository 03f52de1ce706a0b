/*
 * Shows work type choices as chip cells through createChipHolder and bindChip, using name as the
 * label and isSelect as the highlight.
 */
package com.torlanex.workimpl.widget.guidecardview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.adapter.CommonViewBindingAdapter

/** 引导卡片的工种格子，选中的高亮 */
class WorkTypeAdapter(private val context: Context) : CommonViewBindingAdapter<WorkTypeDto, ViewBinding>() {
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> = createChipHolder(parent)

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: WorkTypeDto) {
        // The cell's look depends only on the current item, so rebinding after isSelect changes
        // updates the highlight.
        bindChip(holder, itemData.name, itemData.isSelect)
    }
}
