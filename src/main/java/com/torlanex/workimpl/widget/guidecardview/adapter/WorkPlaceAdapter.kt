/*
 * Shows city choices as chip cells through createChipHolder and bindChip, labeled by each city's
 * name and highlighted when isSelected is true.
 */
package com.torlanex.workimpl.widget.guidecardview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jz.common.city.bean.CityDataBean
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.adapter.CommonViewBindingAdapter

/** 引导卡片的城市格子，选中的高亮 */
class WorkPlaceAdapter(private val context: Context) : CommonViewBindingAdapter<CityDataBean, ViewBinding>() {
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> = createChipHolder(parent)

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: CityDataBean) {
        // Selection is only read here, so whatever changes isSelected must rebind the item to
        // update its look.
        bindChip(holder, itemData.name, itemData.isSelected)
    }
}
