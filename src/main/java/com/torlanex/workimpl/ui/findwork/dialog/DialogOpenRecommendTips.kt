/*
 * Asks the user to turn on personalised job recommendations and records, per user, when it last
 * asked, so callers can space out the prompt through getShowTime. showDialog stamps the time,
 * shows a two-button popup and routes the click. The end button sends the switch change to the
 * server; only on success does it store the switch locally and call confirmListener. Any other
 * button calls cancelListener.
 */
package com.torlanex.workimpl.ui.findwork.dialog

import android.app.Activity
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.extension.ignore
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * @description 提醒开启个性化职位推荐（找活弹窗队列 13）："去开启"打开个性化推荐开关，成功后回调 confirmListener
 */
class DialogOpenRecommendTips {
    companion object {
        /**
         * The user id is appended so each account keeps its own timestamp, and a different login
         * reads a different key.
         */
        private fun getShowTimeKey(): String = "work_open_recommend_tips_dialog_show_time${UserManager.getUserId()}"

        /** 上次弹出的时间（毫秒），没弹过为 0 */
        fun getShowTime(): Long = DataStoreProxy.instance().getValue(getShowTimeKey(), 0L)

        fun showDialog(activity: Activity?, cancelListener: (() -> Unit)?, confirmListener: () -> Unit): Boolean {
            if (activity == null || activity.isDestroyed || activity.isFinishing) return false
            // The time is saved before the popup appears, so it counts as shown whatever the user
            // then picks.
            DataStoreProxy.instance().putValue(getShowTimeKey(), System.currentTimeMillis())
            TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(activity) }
                .setTitleText("温馨提示")
                .setContentText("开启个性化推荐后，将根据你找过、相似和附近的工作为你推荐，是否开启？")
                .setBottomStartBtText("暂不".tintWeakColor(activity))
                .setBottomEndBtText("去开启".tintPrimaryColor(activity))
                .setCancelableOnTouchOutside(false)
                .setOnDialogViewClickListener { taggedPopup, clickedView ->
                    taggedPopup.dismissPopup()
                    // The popup is dismissed before this check, so it closes on either button.
                    // Only a click on the end button's view id counts as accepting.
                    if (taggedPopup is TextContentDoubleUnfilledBtWctDialog &&
                        clickedView.id == taggedPopup.doubleUnfilledBtBinding.btBottomEnd.id
                    ) {
                        ignore(CommonRepository.setShieldSwitch(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // A failed response leaves the local switch untouched and shows
                                // the server's message. A request error shows a generic network
                                // toast. Neither case calls a listener.
                                if (it.success()) {
                                    SPCompatUtils.setSwitchPersonRecommend(true)
                                    confirmListener.invoke()
                                } else {
                                    JgjCommonToast.instance().showShortToast(activity, it.msg, -2)
                                }
                            }, { JgjCommonToast.instance().showShortToast(activity, "网络异常，请稍后重试", -2) }))
                    } else {
                        cancelListener?.invoke()
                    }
                }.build().show()
            return true
        }
    }
}
