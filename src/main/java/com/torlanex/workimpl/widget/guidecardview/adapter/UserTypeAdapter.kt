/*
 * Shows user type choices as chip cells through createChipHolder and bindChip, using typeText as
 * the label and isSelect as the highlight.
 */
package com.torlanex.workimpl.widget.guidecardview.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torlanex.workimpl.widget.guidecardview.bean.UserTypeBean
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.adapter.CommonViewBindingAdapter

/** 引导卡片的用户类型（个人/班组/突击队）格子，选中的高亮 */
class UserTypeAdapter(private val context: Context) : CommonViewBindingAdapter<UserTypeBean, ViewBinding>() {
    override fun onCreateViewBindingHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<ViewBinding> = createChipHolder(parent)

    override fun handleViewData(holder: ViewBindingHolder<ViewBinding>, itemData: UserTypeBean) {
        // A null typeText leaves the cell blank.
        bindChip(holder, itemData.typeText, itemData.isSelect)
    }
}
