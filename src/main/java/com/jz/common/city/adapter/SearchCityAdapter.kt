package com.jz.common.city.adapter

import com.jz.common.city.bean.SearchCityDataBean
import com.jz.scaffold.gone

/**
 * 搜索城市结果列表；无结果时显示一条“未找到”
 */
class SearchCityAdapter : AbstractCitySelectorAdapter<SearchCityDataBean>() {

    fun hasEmptyView(): Boolean = dataList.isEmpty()

    override fun getItemCount(): Int = if (dataList.isEmpty()) 1 else dataList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (dataList.isEmpty()) {
            holder.tvItemCityName?.text = "未找到相关城市"
            holder.ivItemCityCheckbox?.gone(true)
            holder.viewItemLine?.gone(true)
            return
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onDataBindViewHolder(holder: VH, data: SearchCityDataBean, position: Int) {
        holder.tvItemCityName?.text = data.showName
        holder.ivItemCityCheckbox?.gone(true)
    }
}
