/*
 * Binds city rows: the row's selected state follows the item, and the divider is hidden on the
 * last row.
 */
package com.jz.common.city.adapter

import com.jz.common.city.bean.CityDataBean
import com.jz.scaffold.visible

class CitySelectorAdapter : AbstractCitySelectorAdapter<CityDataBean>() {
    override fun onDataBindViewHolder(holder: VH, data: CityDataBean, position: Int) {
        holder.itemView.isSelected = data.isSelected
        holder.tvItemCityName?.text = data.name
        // With 5 items, the row at layout position 4 passes false and hides its line.
        holder.viewItemLine?.visible(dataList.size != holder.layoutPosition + 1)
    }
}
