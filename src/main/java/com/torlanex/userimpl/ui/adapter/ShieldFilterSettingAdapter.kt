/*
 * Adapter for shield filter settings. Each row shows a title, a content text and a switch that is
 * on only when openState is 1. handleViewData fills a row and routes switch clicks to
 * onItemClickListener with that row's item.
 */
package com.torlanex.userimpl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torlanex.userimpl.bean.ShieldFilterSettingItemBean
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder
import com.jz.scaffold.adapter.CommonViewBindingAdapter
import com.jz.userimpl.databinding.UserItemShieldFilterLayoutBinding

class ShieldFilterSettingAdapter:CommonViewBindingAdapter<ShieldFilterSettingItemBean, UserItemShieldFilterLayoutBinding>() {

    /**
     * While this is null, switch clicks do nothing.
     */
    var onItemClickListener:((ShieldFilterSettingItemBean)->Unit)? = null

    override fun handleViewData(
        holder: ViewBindingHolder<UserItemShieldFilterLayoutBinding>,
        itemData: ShieldFilterSettingItemBean
    ) {
       holder.viewBinding.apply {
          tvTitle.text = itemData.title
          tvContent.text = itemData.content
          switchFindJobBtn.isOnTouch = true
          // Only the exact value 1 shows the switch as on; 0 or any other value shows it off.
          switchFindJobBtn.isOpened = itemData.openState == 1
           // Set again on every bind so that a recycled row reports the item it now shows.
           holder.viewBinding.switchFindJobBtn.setOnClickListener { onItemClickListener?.invoke(itemData) }
           Unit
       }
    }

    override fun onCreateViewBindingHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingHolder<UserItemShieldFilterLayoutBinding> {
       // Builds the binding by calling the generated static inflate(LayoutInflater, ViewGroup,
       // boolean) through reflection, with attachToParent false. The method must exist with
       // exactly this signature at runtime.
       return ViewBindingHolder(UserItemShieldFilterLayoutBinding::class.java.getDeclaredMethod("inflate",LayoutInflater::class.java,ViewGroup::class.java,Boolean::class.java)
           .invoke(UserItemShieldFilterLayoutBinding::class.java,LayoutInflater.from(parent.context),parent,false)as UserItemShieldFilterLayoutBinding)
    }
}
