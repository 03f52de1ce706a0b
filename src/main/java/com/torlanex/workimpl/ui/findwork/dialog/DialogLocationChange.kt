/*
 * Asks whether to show job posts for the city the GPS now reports. Before asking, it stores that
 * city as the last known one. showDialog reads the GPS location and overwrites the saved city. It
 * then builds a two-button prompt with the city highlighted. Each button routes to the caller's
 * cancel or confirm callback. The boolean result tells the caller whether the prompt was shown at
 * all.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.common.utils.CommonLocationInfoUtil
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R

/**
 * @description 定位信息变化提示窗
 */
class DialogLocationChange {
    companion object {
        /**
         * The key has no user id appended, so one value is shared by all users on the device; each
         * call replaces the previous city.
         */
        fun saveLastLocationCity(cityName: String) {
            DataStoreProxy.instance().putValue(LAST_LOCATION_CITY, cityName)
        }

        fun getLastLocationCity(): String {
            return DataStoreProxy.instance().getValue(LAST_LOCATION_CITY, "")
        }

        fun showDialog(
            activity: Activity?,
            cancelListener: () -> Unit,
            confirmListener: () -> Unit
        ): Boolean {
            // Returns false before touching storage, so the saved city stays as it was.
            if (activity == null || activity.isDestroyed || activity.isFinishing)
                return false

            getLastLocationCity()
            val locationInfo = CommonLocationInfoUtil.getLocationInfoFromGps()
            // A null city becomes an empty string and is still saved, which replaces the earlier
            // city.
            val currentCity = locationInfo.cityName ?: ""
            saveLastLocationCity(currentCity)

            // Only the city segment takes the theme's colorPrimary; the text around it keeps the
            // default color.
            val spanText = SpanTextHelper()
                .append("您目前定位在")
                .append(
                    currentCity, ThemeUtils.getThemeColor(
                        activity,
                        R.attr.colorPrimary
                    )
                )
                .append("需要为您推荐该城市的最新招工信息吗？")
                .build()
            (TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
                .setContentText(spanText)
                .setBottomStartBtText("暂不".tintWeakColor(activity))
                .setBottomEndBtText("确定查看".tintPrimaryColor(activity))
                .setTitleText("温馨提示")
                .setCancelableOnTouchOutside(false)
                .setOnDialogViewClickListener { taggedPopup, clickedView ->
                    if (taggedPopup is TextContentDoubleUnfilledBtWctDialog) {
                        // Routes taps by view id. The close icon only dismisses and calls neither
                        // callback. The start button dismisses, then calls cancelListener. The end
                        // button dismisses, then calls confirmListener.
                        when (clickedView.id) {
                            taggedPopup.closeableTitleBinding.ibClose.id -> taggedPopup.dismissPopup()
                            taggedPopup.doubleUnfilledBtBinding.btBottomStart.id ->{
                                taggedPopup.dismissPopup()
                                cancelListener.invoke()
                            }
                            taggedPopup.doubleUnfilledBtBinding.btBottomEnd.id -> {
                                taggedPopup.dismissPopup()
                                confirmListener.invoke()
                            }

                        }
                    }
                }) .build().show()
            // True means the prompt was shown, not that the user confirmed it.
            return true
        }

        /**
         * Storage key read and written by the two city helpers above.
         */
        private const val LAST_LOCATION_CITY = "last_location_city"
    }

}
