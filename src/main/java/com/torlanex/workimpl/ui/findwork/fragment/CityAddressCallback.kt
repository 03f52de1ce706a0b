/*
 * Feeds the city list returned by the address selector into the home view model. A null list
 * changes nothing, and mViewModel must be a FindWorkHomeViewModel or the cast throws.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import com.torlanex.workimpl.ui.findwork.viewmodel.FindWorkHomeViewModel
import com.jz.common.city.bean.CityDataBean

/**
 * Result of the address selector opened from the find-work home: a returned city becomes the
 * home's selected city.
 */
internal class CityAddressCallback(private val fragment: FindWorkHomeFragment) : (List<CityDataBean>?) -> Unit {
    override fun invoke(list: List<CityDataBean>?) {
        if (list != null) {
            (fragment.mViewModel as FindWorkHomeViewModel).setSelectCityDataList(list)
        }
    }
}
