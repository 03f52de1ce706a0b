/*
 * Shows a full-screen hot-start splash: it loads a splash ad through SplashAdManager and fades in
 * the logo, and 5000 ms later it fades in a skip button. A main-looper handler drives the timing.
 * Message SKIP_TYPE reveals the skip view and MAIN_TYPE closes the screen. A successful ad load
 * schedules MAIN_TYPE 7000 ms later, and onNoAd removes any pending one. onDestroy cancels the
 * animation, detaches the ad manager and drops both messages. The timer, the skip button and
 * onSplashAction all close the screen through the overridden finish.
 */
package com.torlanex.jlongg.main.activity.hotsplash

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.lifecycle.ViewModelProvider
import com.torlanex.jlongg.databinding.ActivityHotSplashBinding
import com.jz.ad.splash.SplashAdManager
import com.jz.ad.splash.interf.ISplashPage
import com.jz.scaffold.keel.ui.BasicActivity
import java.lang.ref.WeakReference

/**
 * 启动页
 */
class HotSplashActivity : BasicActivity<HotSplashViewModel>() , ISplashPage {
    /**
     * Set in onCreate before any handler message is queued; the handler reads it, so it must not
     * be touched before inflation.
     */
    private lateinit var mHotSplashBinding: ActivityHotSplashBinding
    override fun createViewModel(): HotSplashViewModel {
        return ViewModelProvider(this)[HotSplashViewModel::class.java]
    }

    override fun configDefaultStatusBarColor(): Boolean {
        return false
    }

    /**
     * Shared by the logo and the skip view; initAlphaAnimation replaces it each call, so onDestroy
     * cancels only the latest instance.
     */
    private var mAlphaAnimation: AlphaAnimation? = null
    private var mSplashAdManager: SplashAdManager? = null
    /**
     * Runs on the main thread; returning false passes the message on to the Handler's own
     * handleMessage, which adds nothing here.
     */
    private val mHandler = Handler(Looper.getMainLooper()) {
        if (it.what == SKIP_TYPE) {
            mHotSplashBinding.tvSkip.apply {
                // A fresh animation gives the skip view its own 0.1 to 1 fade over 1000 ms,
                // separate from the logo's finished one.
                initAlphaAnimation()
                this.visibility = View.VISIBLE
                this.startAnimation(mAlphaAnimation)
            }
        } else if (it.what == MAIN_TYPE) {
            finish()
        }
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus()
        mHotSplashBinding = ActivityHotSplashBinding.inflate(layoutInflater)
        setContentView(mHotSplashBinding.root)
        initSplashAd()
        initView()
        delayedShowSkipView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the observer registered in initSplashAd so the ad manager stops receiving this
        // activity's lifecycle events.
        mAlphaAnimation?.cancel()
        mSplashAdManager?.apply {
            lifecycle.removeObserver(this)
            mSplashAdManager = null
        }
        try {
            mHandler.apply {
                // Drops pending messages so the handler never reads the binding or calls finish
                // after destruction.
                removeMessages(SKIP_TYPE)
                removeMessages(MAIN_TYPE)
            }
        } catch (e: Exception) {
        }
    }

    private fun setTranslucentStatus() {
        try {
            val window = window
            val winParam = window.attributes
            val bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            // The flag is ORed in, keeping every other window flag already set.
            winParam.flags = winParam.flags or bits
            window.attributes = winParam
        } catch (e: java.lang.Exception) {
        }
    }

    private fun initView() {
        initAlphaAnimation()
        mHotSplashBinding.ivLogo.startAnimation(mAlphaAnimation)
        mHotSplashBinding.tvVersion.text = "版本号: V7.6.8"
        mHotSplashBinding.tvSkip.setOnClickListener {
            finish()
        }
    }

    private fun initAlphaAnimation() {
        // fillAfter keeps the view fully opaque after the fade ends instead of snapping back to
        // its prior alpha.
        mAlphaAnimation = AlphaAnimation(0.1f, 1f).apply {
            duration = 1000
            fillAfter = true
        }
    }

    private fun delayedShowSkipView() {
        mHandler.sendEmptyMessageDelayed(SKIP_TYPE, 5000L)
    }


    private fun initSplashAd() {
        // Loaded as a hot splash under the "index_hot_splash" slot; lifecycle observation ties the
        // manager to this activity.
        mSplashAdManager = SplashAdManager(WeakReference(this).get() as Activity, "index_hot_splash").apply {
            lifecycle.addObserver(this)
        }
        mSplashAdManager?.performLoadSplashAd(
                isHotSplashAd = true,
                onAdLoadSuccessCallback = {
                    mHandler.sendEmptyMessageDelayed(
                            MAIN_TYPE,
                            7000L
                    )
                },
                onNoAd = {
                    if (mHandler.hasMessages(MAIN_TYPE)) {
                        mHandler.removeMessages(MAIN_TYPE)
                    }
                }
        )
    }

    override fun onSplashAction() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Zero resources mean no exit animation, matching the zero-transition launch in
        // HotSplashObserverListener.
        overridePendingTransition(0, 0)
    }


    companion object {
        /**
         * Message codes dispatched by mHandler on what; they must stay distinct.
         */
        const val SKIP_TYPE = 1
        const val MAIN_TYPE = 2
    }

}
