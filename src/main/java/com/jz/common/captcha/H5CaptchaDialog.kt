/*
 * Shows a full-screen, transparent, undimmed dialog whose web view loads a captcha page. The init
 * block strips the title, sets the content, and then configures the window and the web view, so
 * all setup is done before loadCaptcha runs. loadCaptcha loads the page and shows the dialog only
 * when it is not already showing.
 */
package com.jz.common.captcha

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.jz.common.databinding.CommonDialogH5CaptchaBinding
import com.jz.common.webview.jsfunc.JsFuncHelper
import com.jz.common.webview.nativefunc.NativeFuncHelper
import com.tencent.smtt.sdk.WebSettings

/**
 * 验证码Dialog
 */
class H5CaptchaDialog(private val context: Context) : Dialog(context) {

    private val mViewBinding: CommonDialogH5CaptchaBinding =
        CommonDialogH5CaptchaBinding.inflate(layoutInflater)

    init {
        // This must run before setContentView, because Android throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(mViewBinding.root)
        initWindow()
        initView()
    }

    private fun initWindow() {
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The dim amount is changed on the window's params and written back, so whatever is
            // behind the page stays undimmed.
            val attributes = attributes
            attributes.dimAmount = 0f

            setAttributes(attributes)
        }
    }

    private fun initView() {
        mViewBinding.webView.setBackgroundColor(Color.TRANSPARENT)

        val settings = mViewBinding.webView.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true

        val bridgeHelper = mViewBinding.webView.bridgeHelper
        // The native and JS bridges are set up only when the dialog was built from an Activity;
        // with any other context the page loads without them.
        if (context is Activity) {
            NativeFuncHelper.init(context, bridgeHelper)
            JsFuncHelper.init(context, bridgeHelper)
        }
    }

    fun loadCaptcha() {
        // A call while the dialog is visible is ignored, so a captcha in progress is not reloaded.
        if (isShowing) return

        mViewBinding.webView.loadH5Url("https://h5.captcha-host.example/captcha")
        show()
    }
}
