/*
 * Binds district rows, where selection shows on the name text and a checkbox icon, and disabled
 * items make their row unclickable. setSingleModel toggles the checkbox for all rows by forcing a
 * full rebind.
 */
package com.jz.common.city.adapter

import com.jz.common.city.bean.CityDataBean
import com.jz.scaffold.R
import com.jz.scaffold.gone
import com.jz.scaffold.visible

class DistractSelectorAdapter : AbstractCitySelectorAdapter<CityDataBean>() {

    /**
     * Read on every bind and false by default, so the checkbox is shown until single mode is set.
     */
    private var isSingle = false
    /**
     * 是否为单选模式（图标）
     */
    fun setSingleModel(isSingle: Boolean) {
        this.isSingle = isSingle
        notifyDataSetChanged()
    }

    override fun onDataBindViewHolder(holder: VH, data: CityDataBean, position: Int) {
        // Clears the row background on each bind, so selection shows only through the text and the
        // icon.
        holder.itemView.background = null
        holder.tvItemCityName?.isSelected = data.isSelected
        holder.tvItemCityName?.text = data.name
        holder.ivItemCityCheckbox?.gone(isSingle)
        holder.viewItemLine?.visible(dataList.size != holder.layoutPosition + 1)

        // Order matters: isSelectedAndDisabled is checked before isDisabled, so a selected
        // disabled item keeps the selected tick, and only an unselected disabled item gets the
        // disabled icon.
        val resId: Int = if (data.isSelectedAndDisabled) {
            R.drawable.scaffold_vector_ic_checkbox_tick_selected // 选中且不可选择图标
        } else if (data.isDisabled) {
            R.drawable.scaffold_vector_ic_checkbox_tick_disabled  // 不可选择图标
        } else if (data.isSelected) {
            R.drawable.scaffold_vector_ic_checkbox_tick_selected  // 选中图标
        } else {
            R.drawable.scaffold_vector_ic_checkbox_tick_normal // 默认图标
        }
        holder.ivItemCityCheckbox?.setImageResource(resId)
        // Set on every bind, so a recycled row never keeps the clickable state of its previous
        // item.
        holder.itemView.isClickable = !data.isDisabled
    }

}
