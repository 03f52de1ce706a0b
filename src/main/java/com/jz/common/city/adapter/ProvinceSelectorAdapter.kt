/*
 * Binds province rows with only the name and the row's selected state, with no divider or
 * checkbox.
 */
package com.jz.common.city.adapter

import com.jz.common.city.bean.CityDataBean

class ProvinceSelectorAdapter : AbstractCitySelectorAdapter<CityDataBean>() {
    override fun onDataBindViewHolder(holder: VH, data: CityDataBean, position: Int) {
        holder.itemView.isSelected = data.isSelected
        holder.tvItemCityName?.text = data.name
    }
}
