/*
 * Binds the home page's shortcut menu: each item gets a fifth of the screen width, an icon loaded
 * from its feature URL and its name as the title. Holders are built by calling the generated
 * binding's static inflate through reflection.
 */
package com.torlanex.workimpl.ui.findwork.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torlanex.workimpl.bean.worklist.KingKongConfigBean
import com.jz.basic.imageloader.ImageLoaderOption
import com.jz.basic.imageloader.ImageLoaderProxy
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.basic.tools.DisplayUtils
import com.jz.common.utils.HandleLoadImageUtils
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.workimpl.databinding.WorkItemFindWorkHomeKingKongBinding

class FindWorkHomeKingKongAdapter : CommonViewBindingAdapter<KingKongConfigBean, WorkItemFindWorkHomeKingKongBinding>() {

    override fun handleViewData(
        holder: ViewBindingHolder<WorkItemFindWorkHomeKingKongBinding>,
        itemData: KingKongConfigBean,
    ) {
        // 平均划分5个菜单的宽度
        holder.itemView.layoutParams.width = DisplayUtils.getScreenWidth(holder.itemView.context) / 5
        // icon
        ImageLoaderProxy.instance().loadInto(HandleLoadImageUtils.getLoadUrl(itemData.icons?.feature),
            holder.viewBinding.ivItemIcon, ImageLoaderOption())
        // title
        holder.viewBinding.tvItemTitle.text = itemData.name
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewBindingHolder<WorkItemFindWorkHomeKingKongBinding> {
        // 通过反射调用 ViewBinding 的 inflate 方法
        val binding = WorkItemFindWorkHomeKingKongBinding::class.java
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(WorkItemFindWorkHomeKingKongBinding::class.java, LayoutInflater.from(parent.context), parent, false)
                as WorkItemFindWorkHomeKingKongBinding
        return ViewBindingHolder(binding)
    }
}
