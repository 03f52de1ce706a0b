/*
 * Drives a province/city/district picker in single-choice mode. Each click marks exactly one item
 * in its column, comparing by identity. It then either fills the next column with that item's
 * children or, when the item is a leaf (or a province whose code CityUtils.isNational accepts),
 * reports it to mCitySelectorListener as a one-element list. Search results are cached so that a
 * later click position resolves against the list that was shown. Tag views are never touched.
 */
package com.jz.common.city.stragety

import com.jz.common.city.CitySelectorView
import com.jz.common.city.CityUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.bean.SearchCityDataBean

/**
 * 单选：选到最末一级（或“全国 / 全省 / 全市”项）即回调
 */
class SingleSelectorMode : AbstractSelectorMode() {

    override fun sourceName(): String = "single"

    override fun addOrRemoveTagFlowView(itemData: CityDataBean) {}

    override fun onProvinceItemClickListener(dataList: List<CityDataBean>, position: Int) {
        val item = dataList[position]
        dataList.forEach { it.isSelected = it === item }
        mProvinceAdapter?.notifyDataSetChanged()
        if (CityUtils.isNational(item.code) || item.list.isNullOrEmpty()) {
            finish(item)
            return
        }
        showChildren(item)
    }

    /**
     * When checkExistDistrictList accepts the children, they go to the city column with old
     * selections cleared and the district column emptied. Otherwise they bypass the city column
     * and go straight to the district column after their disabled flags are set.
     */
    private fun showChildren(province: CityDataBean) {
        val children = province.list
        if (checkExistDistrictList(children)) {
            children?.forEach { it.isSelected = false }
            mCityAdapter?.setDataList(children)
            mDistractAdapter?.setDataList(null)
        } else {
            initDistrictListDisableStatus(children)
            mDistractAdapter?.setDataList(children)
        }
    }

    override fun onCityItemClickListener(dataList: List<CityDataBean>, position: Int) {
        super.onCityItemClickListener(dataList, position)
        val item = dataList[position]
        // Disabled cities and districts are ignored, while province clicks have no such check.
        if (item.isDisabled) return
        dataList.forEach { it.isSelected = it === item }
        mCityAdapter?.notifyDataSetChanged()
        if (item.list.isNullOrEmpty()) {
            finish(item)
        } else {
            initDistrictListDisableStatus(item.list)
            mDistractAdapter?.setDataList(item.list)
        }
    }

    override fun onDistrictItemClickListener(dataList: List<CityDataBean>, position: Int) {
        val item = dataList[position]
        if (item.isDisabled) return
        dataList.forEach { it.isSelected = it === item }
        mDistractAdapter?.notifyDataSetChanged()
        finish(item)
    }

    private var lastResult: List<SearchCityDataBean> = emptyList()

    override fun fuzzyQuery(searchCityName: String?, callback: (List<SearchCityDataBean>) -> Unit) {
        lastResult = CitySelectorView.search(getAllCityDataList(), searchCityName)
        callback(lastResult)
    }

    override fun onSearchCityItemClickListener(position: Int) {
        // A position outside the cached results, for example after a newer search returned
        // nothing, reports nothing.
        lastResult.getOrNull(position)?.cityData?.let { finish(it) }
    }

    private fun finish(item: CityDataBean) {
        mCitySelectorListener?.selectedCityDataList(mutableListOf(item))
    }
}
