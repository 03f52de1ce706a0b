/*
 * Opens the work address manager page through ARouter, starting from the previous choice. It turns
 * the address that comes back into a one-element city list for the caller. Nothing is passed back
 * unless the page returns RESULT_OK.
 */
package com.torlanex.workimpl.ui.findwork.util

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.jz.worki.aroute.navigation
import com.torlanex.workimpl.bean.address.WorkExpectAddress
import com.torlanex.workimpl.ui.findwork.dialog.DialogAddressNotUpdate
import com.torlanex.workimpl.util.worklist.WorkFilterInfoUtil
import com.jz.common.city.bean.CityDataBean
import com.jz.common.city.repo.NewCityDataRepo

/**
 * 选择城市的工具类
 */
object FindWorkAddressSelectorUtil {

    /**
     * 打开选择城市
     * @param lastCityDataList 上次选择的cityDataList
     * @param callBack cityDataList
     */
    fun openAddressSelectorPage(
        activity: FragmentActivity?,
        lastCityDataList: List<CityDataBean>?,
        callBack: (list: List<CityDataBean>?) -> Unit
    ) {
        // Only the first city is carried over; a null or empty list sends a null extra, so the
        // page opens with no preset address.
        val expectAddressItem = lastCityDataList?.firstOrNull()?.let {
            WorkExpectAddress.ExpectAddressItem().apply {
                cityCode = it.getCode()
                longitude = it.getLongitude()
                latitude = it.getLatitude()
                poiName = it.getPoiName()
            }
        }
        // A null activity makes the whole method return before navigating.
        ARouter.getInstance()
            .build("/work_impl/work_address_manager")
            .withSerializable("ExpectAddressItem", expectAddressItem)
            .navigation(activity ?: return){ result->
                if (result.resultCode == Activity.RESULT_OK) {
                    val expectAddressItem = result.data
                        ?.getSerializableExtra("ExpectAddressItem") as? WorkExpectAddress.ExpectAddressItem
                    // If the lookup by city code finds nothing, cityList is null and the callback
                    // still receives null. Otherwise the returned coordinates and POI name are
                    // copied onto the looked-up city.
                    val cityList = NewCityDataRepo.getCityData(expectAddressItem?.cityCode)
                        ?.apply {
                            longitude = expectAddressItem?.longitude
                            latitude = expectAddressItem?.latitude
                            poiName = expectAddressItem?.poiName
                        }?.let { listOf(it) }
                    val lastCityCode = lastCityDataList?.firstOrNull()?.getCode()
                    // For example, an old code of 110100 and a new code of 310100 save the
                    // timestamp. So does an empty previous list with a non-null new code. Equal
                    // codes, or a missing returned item, skip it.
                    if (expectAddressItem != null && !TextUtils.equals(
                            expectAddressItem.cityCode,
                            lastCityCode
                        )
                    ) {
                        DialogAddressNotUpdate.saveJobAddressUpdateTime(System.currentTimeMillis())
                    }
                    callBack.invoke(cityList)
                    // Runs only after the callback has received the new list.
                    WorkFilterInfoUtil.saveFindWorkFilterInfoInstant()
                }
            }
    }
}
