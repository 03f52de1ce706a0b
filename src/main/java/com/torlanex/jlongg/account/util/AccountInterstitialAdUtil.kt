/*
 * Picks a page-switch id for interstitial ads when a NewAccountActivity opens, judged by the
 * activity just before the last entry of the application's activity list, and passes it to
 * InterstitialAdUtils. backToSourcePage finishes the open activities other than the main and
 * message screens.
 */
package com.torlanex.jlongg.account.util

import android.app.Activity

import com.jigongjia.library_watermark_camera.activity.WorkWatermarkCameraActivity
import com.torlanex.jlongg.account.WeekCalendarActivity
import com.torlanex.jlongg.account.ui.activity.MergeTableNewActivity
import com.torlanex.jlongg.account.ui.activity.NewAccountActivity
import com.torlanex.jlongg.account.ui.activity.accountManage.SubstituteAccountActivity
import com.torlanex.jlongg.main.appMainV2.AppMainV2Activity
import com.torlanex.jlongg.main.application.UclientApplication
import com.torlanex.jlongg.main.msg.NewMsgActivity
import com.jz.ad.interstitial.InterstitialAdUtils

object AccountInterstitialAdUtil {

    /**
     * Holds the chosen id until it is bound. Empty means no match. It is reset to empty after each
     * bind, so a later call with an unmatched predecessor does not rebind an old id.
     */
    private var pageSwitchId = ""

    @JvmStatic
    fun handleInterstitialAdSwitch(activity: Activity) {
        if (activity is NewAccountActivity) {
            val activityReferred: ArrayList<Activity> = UclientApplication.getInstance().getActivityList()
            // Needs at least two entries, because index size - 2 is the entry just before the
            // last. For example, with 3 entries it reads index 1.
            if (activityReferred.size >= 2) {
                val lastActivity = activityReferred[activityReferred.size - 2]
                if (lastActivity is WorkWatermarkCameraActivity) {
                    pageSwitchId = "4"
                } else if (lastActivity is MergeTableNewActivity) {
                    pageSwitchId = "2"
                } else if (lastActivity is WeekCalendarActivity) {
                    pageSwitchId = "3"
                } else if (lastActivity is NewMsgActivity) {// 消息列表
                    pageSwitchId = "5"
                } else if (lastActivity is SubstituteAccountActivity) {//工友打黑 页面
                    pageSwitchId = "6"
                } else if (lastActivity is AppMainV2Activity) {//首页
                    pageSwitchId = "1"
                }
                // Stays empty when the predecessor matches none of the six types, and then nothing
                // is bound.
                if (pageSwitchId.isNotEmpty()) {
                    InterstitialAdUtils.bindPageSwitchId(pageSwitchId)
                    pageSwitchId = ""
                }
            }
        }
    }

    /**
     * 返回到对应跳入广告页的页面
     */
    @JvmStatic
    fun backToSourcePage() {
        try {
            val activityReferred: ArrayList<Activity> = UclientApplication.getInstance().activityList
            // distinct() stops the same instance being finished twice; AppMainV2Activity and
            // NewMsgActivity are kept open.
            val referred =  activityReferred.distinct().filter { it !is AppMainV2Activity && it !is NewMsgActivity }
            referred.forEach {
                // Activities that are already finishing or destroyed are skipped. An exception
                // stops the loop and is swallowed, so any later activities stay open.
                if (!it.isDestroyed && !it.isFinishing) {
                    it.finish()
                }
            }
        } catch (_: Exception) {
        }
    }

}
