/*
 * Wraps ARouter routes used across the app. It can jump to the main page with a tab-selection
 * string, open real-name auth or the project map, and open an address picker as either a routed
 * page or a city selector dialog. Picked addresses come back through optional callbacks, which
 * fire only when a RxBusAddressBean is actually returned. Callers choose between a callback that
 * gets only the bean and one that also gets the raw result Intent.
 */
package com.jz.common.utils

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.jz.worki.aroute.navigation
import com.jz.common.bean.RxBusAddressBean
import com.jz.common.city.CitySelectorDialog
import com.jz.common.city.CitySelectorParams

class CommonARouterNavigationUtils {
    companion object {


        /**
         * Every openAppMainPageTo* helper goes through here and passes its string as the
         * "change_app_navigation_string" extra; for example, openAppMainPageToChat sends
         * "to_chat".
         */
        fun openAppMainPage(navigation: String) {
            ARouter.getInstance().build("/app/main/page")
                .withString("change_app_navigation_string", navigation)
                .navigation()
        }

        @JvmStatic
        fun openAppMainPageToFindWork() {
            openAppMainPage("to_find_work")
        }

        @JvmStatic
        fun openAppMainPageToFindWorker() {
            openAppMainPage("to_find_worker")
        }


        fun openAppMainPageToChat() {
            openAppMainPage("to_chat")
        }


        fun openAppMainPageToMy() {
            openAppMainPage("to_my")
        }

        @JvmStatic
        fun openAppMainPageToRecordAccount() {
            openAppMainPage("to_record_account")
        }

        /**
         * Opens the auth page with fixed extras: in_type 0, wage_id 0 and isWx false.
         */
        fun openRealNameAuthPage() {
            ARouter.getInstance()
                .build("/real/name/auth")
                .withInt("in_type", 0)
                .withInt("wage_id", 0)
                .withBoolean("isWx", false)
                .navigation()
        }

        //打开项目地图   传递项目的地址, 如果没有就传递当前的地址
        fun navigationToProjectMap(
            longitude: Double,
            latitude: Double,
            address: String?,
            isMark: Boolean
        ) {

            // Longitude and latitude go out as the "lng" and "lat" doubles, and the address is put
            // as the "address" extra even when it is null.
            ARouter.getInstance()
                .build("/find/work/map")
                .withString("address", address)
                .withDouble("lng", longitude)
                .withDouble("lat", latitude)
                .withBoolean("is_mark",isMark)
                .navigation()
        }


        /**
         * 打开新的地址选择页面地址选择页面  file范围地址选择
         */
        fun openNewAddressSelectPage(
            activity: Activity? = null,
            address: RxBusAddressBean? = null,
            callBack: ((RxBusAddressBean) -> Unit)? = null
        ) {
            // The route is built first so an existing address, if given, can be attached under
            // "bean_object" before navigating.
            val rBuild = ARouter.getInstance()
                .build("/map/new_address_select_activity")
            if (address != null) {
                rBuild.withSerializable("bean_object", address)
            }

            // Only a FragmentActivity gets the result-callback path; a null or plain Activity
            // falls to the else branch, which opens the page with no way to return a result.
            if (activity is FragmentActivity) {
                //打开地址选择页面
                rBuild.navigation(activity) {

                    var rxBusAddressBean: RxBusAddressBean? = null

                    // The picked address is read from the "city_data" extra; if the result has no
                    // data or that extra is not a RxBusAddressBean, the callback is skipped.
                    it.data?.let { intent ->
                        val cityData = intent.getSerializableExtra("city_data")
                        if (cityData is RxBusAddressBean) {
                            rxBusAddressBean = cityData
                        }
                    }

                    rxBusAddressBean?.let { back ->
                        callBack?.invoke(back)
                    }

                }
            } else {
                rBuild.navigation()
            }

        }

        /**
         * Same flow as openNewAddressSelectPage, but the callback also receives the result Intent
         * so callers can read other extras from it.
         */
        fun openNewAddressSelectPageIntent(
            activity: Activity? = null,
            address: RxBusAddressBean? = null,
            callBack: ((RxBusAddressBean, Intent?) -> Unit)? = null
        ) {
            val rBuild = ARouter.getInstance()
                .build("/map/new_address_select_activity")
            if (address != null) {
                rBuild.withSerializable("bean_object", address)
            }

            if (activity is FragmentActivity) {
                //打开地址选择页面
                rBuild.navigation(activity) {
                    var rxBusAddressBean: RxBusAddressBean? = null

                    it.data?.let { intent ->
                        val cityData = intent.getSerializableExtra("city_data")
                        if (cityData is RxBusAddressBean) {
                            rxBusAddressBean = cityData
                        }
                    }

                    // it.data is passed along with the bean; it cannot be null here, since the
                    // bean could only have come from it.
                    rxBusAddressBean?.let { back ->
                        callBack?.invoke(back, it.data)
                    }
                }
            } else {
                rBuild.navigation()
            }


        }


        fun showCitySelectorDialog(
            activity: Activity,
            address: RxBusAddressBean? = null,
            callBack: ((RxBusAddressBean, Intent?) -> Unit)? = null
        ) {

            // Sets up a three-level picker with an all-districts entry; all-province and all-city
            // entries are added only when the address came from the work address manager page.
            val citySelector = CitySelectorDialog(activity)
            val builder = CitySelectorParams.Builder()
            builder.listLevel = 3
            builder.showAllDistrictItem = true
            if (address?.fromWorkAddressManagerPage == true) {
                builder.showAllCityItem = true
                builder.showAllProvinceItem = true
            }

            // These three regions are handed to the params as disableSelectionCitys.
            val levelList = mutableListOf<String>()
            levelList.add("香港")
            levelList.add("澳门")
            levelList.add("台湾")
            builder.disableSelectionCitys = levelList
            citySelector.configCitySelectorParams(builder.build())
            // Cancel gets an empty handler, so dismissing the dialog calls nothing back.
            citySelector.cancelCallBackEvent = {
            }
            // A null addressBean from the dialog is dropped, so the callback runs only when a real
            // selection is made.
            citySelector.showCitySelector { addressBean, intent ->
                addressBean?.let {
                    callBack?.invoke(it, intent)
                }
            }

        }


    }
}
