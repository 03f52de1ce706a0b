package com.jz.common.city.stragety

import android.widget.TextView
import com.jz.common.R
import com.jz.common.city.CityUtils
import com.jz.common.city.bean.CityDataBean

/**
 * 多选：最末一级条目点击即加入 / 移出已选标签，“确定”时回调全部已选城市
 */
open class MultipleSelectorMode(private val source: String = "multiple") : AbstractSelectorMode() {

    override fun sourceName(): String = source

    override fun onProvinceItemClickListener(dataList: List<CityDataBean>, position: Int) {
        val item = dataList[position]
        if (CityUtils.isNational(item.code)) {
            addOrRemoveTagFlowView(item)
            return
        }
        dataList.forEach { if (!CityUtils.isNational(it.code)) it.isSelected = it === item }
        mProvinceAdapter?.notifyDataSetChanged()
        val children = item.list
        markSelected(children)
        if (checkExistDistrictList(children)) {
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
        if (item.isDisabled) return
        if (item.list.isNullOrEmpty()) {
            addOrRemoveTagFlowView(item)
            return
        }
        dataList.forEach { it.isSelected = it === item }
        mCityAdapter?.notifyDataSetChanged()
        markSelected(item.list)
        initDistrictListDisableStatus(item.list)
        mDistractAdapter?.setDataList(item.list)
        onAutoSelectedDistrictFirstItem(item)
    }

    override fun onDistrictItemClickListener(dataList: List<CityDataBean>, position: Int) {
        val item = dataList[position]
        if (item.isDisabled) return
        addOrRemoveTagFlowView(item)
    }

    override fun addOrRemoveTagFlowView(itemData: CityDataBean) {
        val selectedIds = getSelectedItemIds()
        if (itemData.code in selectedIds) {
            removeTag(itemData.code)
            setSelected(itemData.code, false)
            return
        }
        if (selectedIds.size >= mSelectorParamsHelper.getMaxSelectorNum()) {
            showSelectedCityLimitedTips()
            mCitySelectorListener?.configReachedSelectorMaxNumTips()
            return
        }
        val tag = SelectorModeHelper.getItemTagFlowView(mContext)
        tag.findViewById<TextView?>(R.id.tv_selected_city)?.text = itemData.name
        tag.tag = itemData.code
        tag.setOnClickListener { view ->
            val code = view.tag as? String ?: return@setOnClickListener
            onItemTagFlowViewClickListener(code)
        }
        mTagFlowView?.addItem(tag)
        setSelected(itemData.code, true)
    }

    override fun onItemTagFlowViewClickListener(cityCode: String) {
        removeTag(cityCode)
        setSelected(cityCode, false)
    }

    private fun removeTag(cityCode: String) {
        val tagFlow = mTagFlowView ?: return
        for (i in 0 until tagFlow.childCount) {
            val child = tagFlow.getChildAt(i)
            if (child.tag == cityCode) {
                tagFlow.removeItem(child)
                return
            }
        }
    }

    private fun markSelected(list: List<CityDataBean>?) {
        val ids = getSelectedItemIds()
        list?.forEach { it.isSelected = it.code in ids }
    }

    private fun setSelected(cityCode: String, selected: Boolean) {
        fun walk(list: List<CityDataBean>?) {
            list?.forEach {
                if (it.code == cityCode && it.list.isNullOrEmpty()) it.isSelected = selected
                walk(it.list)
            }
        }
        walk(getAllCityDataList())
        mProvinceAdapter?.notifyDataSetChanged()
        mCityAdapter?.notifyDataSetChanged()
        mDistractAdapter?.notifyDataSetChanged()
    }

    override fun clearAllSelectedCityData() {
        super.clearAllSelectedCityData()
        getSelectedItemIds().forEach { setSelected(it, false) }
        mTagFlowView?.removeAllViews()
    }

    override fun getBackPressedCityData() = getMultipleSelectorCityData()

    override fun getMultipleSelectorCityData() {
        val ids = getSelectedItemIds()
        val result = mutableListOf<CityDataBean>()
        fun walk(list: List<CityDataBean>?) {
            list?.forEach {
                if (it.code in ids && result.none { r -> r.code == it.code }) result.add(it)
                walk(it.list)
            }
        }
        walk(getAllCityDataList())
        result.sortBy { ids.indexOf(it.code) }
        mCitySelectorListener?.selectedCityDataList(result)
    }
}
