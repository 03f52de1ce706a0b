/*
 * Declares what the find-work home calls on each work-type child page. Through it the home pushes
 * city, nearby, sort and label filter changes, hidden state, refreshes and the browse timer start
 * without depending on the page class.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import com.torlanex.workimpl.bean.sortfilter.SortFilterBean
import com.torlanex.workimpl.ui.labelfilter.WorkLabelsBean
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.bean.CityDataBean

/**
 * 找活首页的每个工种页（FindWorkChildFragment）对首页提供的操作：首页筛选条件变化、显隐、
 * 指定页刷新等都经由这里下发到各页。
 */
interface IFindWorkChildExternal {
    fun onParentFragmentHidden(hidden: Boolean)

    fun onSelectedCityData(cityDataList: MutableList<CityDataBean>?)

    fun onSelectedNearbyCityData(nearbyCityData: RxBusAddressBean)

    fun onSelectedSortFilterData(sortFilterBean: SortFilterBean?)

    fun onSelectedLabelFilterData(labelList: MutableList<WorkLabelsBean>?)

    fun refreshAssignTab(index: Int)

    fun removeRecTipView()

    fun onStartBrowseRecruitTimer()
}
