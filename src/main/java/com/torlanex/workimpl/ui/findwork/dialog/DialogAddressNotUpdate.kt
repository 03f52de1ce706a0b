/*
 * Keeps two stored values: the show history of the "location not updated" prompt and the time the
 * find-work location was last updated. It also shows that prompt. saveFirstBootAppTime stores an
 * update time only once, and each shown prompt appends its time to the history. Choosing "去更新"
 * opens the address selector with the current cities, saves any non-empty selection as the
 * find-work cities, and then runs the caller's listener.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.torlanex.workimpl.ui.findwork.util.FindWorkAddressSelectorUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.ThemeUtils
import com.jz.common.city.bean.CityDataBean
import com.jz.common.utils.SpanTextHelper
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.workimpl.R

/**
 * @description 找活工作地点长时间未更新的提示窗（找活弹窗队列 12）
 */
class DialogAddressNotUpdate {
    companion object {
        /** 弹出记录：每次弹出时间（毫秒）用逗号连接 */
        fun getDialogShowTime(): String {
            // Empty until the first prompt is recorded.
            return DataStoreProxy.instance().getValue(DIALOG_SHOW_TIME, "")
        }

        private fun saveDialogShowTime(time: Long) {
            val last = getDialogShowTime()
            // Appends instead of overwriting: after shows at t1 and t2 the stored text is "t1,t2",
            // and when nothing has been recorded yet the time is written alone.
            DataStoreProxy.instance().putValue(DIALOG_SHOW_TIME, if (last.isEmpty()) "$time" else "$last,$time")
        }

        /** 最近一次更新找活工作地点的时间（毫秒），没有记录时为 0 */
        fun getJobAddressUpdateTime(): Long {
            return DataStoreProxy.instance().getValue(JOB_ADDRESS_UPDATE_TIME, 0L)
        }

        fun saveJobAddressUpdateTime(time: Long) {
            DataStoreProxy.instance().putValue(JOB_ADDRESS_UPDATE_TIME, time)
        }

        /** 首次打开找活页时记为地点的起始时间，之后的更新由选地址页记录 */
        fun saveFirstBootAppTime() {
            // Writes only when no positive time is stored, so later calls never move an existing
            // time forward.
            if (getJobAddressUpdateTime() <= 0) {
                saveJobAddressUpdateTime(System.currentTimeMillis())
            }
        }

        /**
         * 提示用户更新工作地点；"去更新"打开地址选择，选好后保存为找活城市并回调 [confirmListener]
         */
        fun showDialog(
            activity: Activity?,
            cityDataList: List<CityDataBean>,
            confirmListener: () -> Unit
        ): Boolean {
            // A missing, destroyed or finishing activity returns false without recording a show.
            if (activity == null || activity.isDestroyed || activity.isFinishing)
                return false
            // The show is recorded before the popup is built, so it counts even if the user closes
            // it at once.
            saveDialogShowTime(System.currentTimeMillis())
            // The first city's poiName takes priority over its name; with no city the highlighted
            // part is empty.
            val cityName = cityDataList.firstOrNull()?.let { it.poiName ?: it.name } ?: ""
            val spanText = SpanTextHelper()
                .append("您的找活地点")
                .append(cityName, ThemeUtils.getThemeColor(activity, R.attr.colorPrimary))
                .append("已经很久没有更新了，需要更新工作地点吗？")
                .build()
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
                .setContentText(spanText)
                .setBottomStartBtText("暂不".tintWeakColor(activity))
                .setBottomEndBtText("去更新".tintPrimaryColor(activity))
                .setTitleText("温馨提示")
                .setCancelableOnTouchOutside(false)
                .setOnDialogViewClickListener { taggedPopup, clickedView ->
                    taggedPopup.dismissPopup()
                    // Both buttons dismiss the popup; only the end button, matched by its id in
                    // the dialog's binding, goes on to the selector.
                    if (taggedPopup is TextContentDoubleUnfilledBtWctDialog &&
                        clickedView.id == taggedPopup.doubleUnfilledBtBinding.btBottomEnd.id
                    ) {
                        FindWorkAddressSelectorUtil.openAddressSelectorPage(activity as? FragmentActivity, cityDataList) { list ->
                            if (!list.isNullOrEmpty()) {
                                // A null or empty selection leaves the saved find-work cities
                                // unchanged.
                                SPCompatUtils.saveFindWorkSelectedCity(list)
                            }
                            // Runs after the selector returns, whether or not anything was chosen.
                            confirmListener.invoke()
                        }
                    }
                }.build().show()
            // True means only that the prompt was shown, not that the user chose to update.
            return true
        }

        private const val DIALOG_SHOW_TIME = "work_address_not_update_dialog_show_time"
        private const val JOB_ADDRESS_UPDATE_TIME = "work_job_address_update_time"
    }
}
