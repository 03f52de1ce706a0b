/*
 * Decides, each time the app returns to the foreground, whether to open HotSplashActivity over the
 * current screen. onAppBackgrounded stops dial-status listening and stores the backgrounding time
 * in seconds. performShowHotSplashAd hands that stored time to AdUtils.checkHotSplashAd. No splash
 * is shown for logged-out users or when the top activity is one of the listed screens.
 */
package com.torlanex.jlongg.main.applifecycle

import android.content.Intent
import android.util.Log
import com.torlanex.jlongg.jgkq.main.activity.PushMiddleActivity
import com.torlanex.jlongg.jgkq.wxapi.WXEntryActivity
import com.torlanex.jlongg.main.activity.hotsplash.HotSplashActivity
import com.torlanex.jlongg.main.activity.welcome.WelcomeActivity
import com.torlanex.jlongg.main.application.UclientApplication
import com.torlanex.workimpl.ui.workdetail.WorkDetailActivity
import com.jz.ad.AdUtils
import com.jz.common.applifecycle.IAppLifecycleObserverListener
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.ActionDialHelper
import com.jz.common.wxapi.WXPayEntryActivity
import com.qq.e.ads.PortraitADActivity

/**
 * Description:热启动展示广告的入口
 */

class HotSplashObserverListener : IAppLifecycleObserverListener {

    companion object{
        private const val TAG="HotSplashObserver"

    }
    //进入后台时间（秒）
    private var backgroundedSecond: Long = 0
    override fun onAppForegrounded() {
        performShowHotSplashAd()
    }

    override fun onAppBackgrounded() {
        /**
         * 应用切换到后台，停止拨打电话状态监听
         */
        ActionDialHelper.stopListenDialStatus()
        //进入后台计时
        backgroundedSecond = System.currentTimeMillis() / 1000
        // Seconds, not milliseconds, are kept; e.g. 1700000123456 ms is stored as 1700000123.
        Log.i("HotSplashObserver", "onAppBackgrounded time: ${backgroundedSecond}")
    }

    private fun performShowHotSplashAd() {
        Log.i("HotSplashObserver", "performShowHotSplashAd")
        // Logged-out users never get the hot splash.
        if (!UserManager.isLogin()) return
        val topActivity = UclientApplication.instance.topActivity
        Log.i("HotSplashObserver", "topActivity: $topActivity")
        // If any of these screens is on top, including the splash itself, no splash is opened over
        // it, so splashes are not stacked.
        if (topActivity is HotSplashActivity //启动页
                || topActivity is WelcomeActivity //欢迎页
                || topActivity is PushMiddleActivity //推送中间页
                || topActivity is WXEntryActivity //微信回调
                || topActivity is WXPayEntryActivity  //微信支付回调
                || topActivity is PortraitADActivity //广告页
                || topActivity is WorkDetailActivity //工作详情页
        ) return
        // An exception from the check or the launch is caught and ignored, so foregrounding
        // carries on normally.
        try {
            // backgroundedSecond is still 0 if the app has not gone to the background since this
            // listener was created.
            if (AdUtils.checkHotSplashAd(backgroundedSecond)) {
                //可展示，执行热启动页面跳转
                Log.i("HotSplashObserver", "start hot splash")
                // With no top activity nothing is started; otherwise the splash opens from that
                // activity with no transition animation.
                topActivity?.startActivity(Intent(topActivity, HotSplashActivity::class.java))
                topActivity?.overridePendingTransition(0, 0)
            }
        } catch (e: Exception) {

        }
    }

}
