/*
 * A function object that opens the city address selector with the fragment's activity and the view
 * model's current city list, and passes the result to a CityAddressCallback for the same fragment.
 */
package com.torlanex.workimpl.ui.findwork.fragment

import com.torlanex.workimpl.ui.findwork.util.FindWorkAddressSelectorUtil
import com.torlanex.workimpl.ui.findwork.viewmodel.FindWorkHomeViewModel

/**
 * 打开地址选择页面
 */
private class OpenCityAddressSelectorAction(private val fragment: FindWorkHomeFragment) :
    () -> Unit {
    override fun invoke() {
        // If the fragment has no activity yet, openAddressSelectorPage returns without navigating,
        // and the callback is never called.
        FindWorkAddressSelectorUtil.openAddressSelectorPage(
            fragment.activity,
            (fragment.mViewModel as FindWorkHomeViewModel).cityDataList,
            CityAddressCallback(fragment)
        )
    }
}
