/*
 * Hosts a web page in views built in code: a title bar with a back button and a title, a 2 dp
 * progress bar, and a bridge-enabled web view that fills the rest. onCreate reads H5ParamsBean
 * from the intent, builds the views, connects the native and JS function helpers to the web view's
 * bridge, and then loads the url. The helpers take web.bridgeHelper, so createContentView has to
 * run before them. Progress callbacks update the bar and fill an empty title from the page.
 * onDestroy releases the JS helper and tears down the web view.
 */
package com.jz.common.webview

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.jz.common.webview.jsfunc.JsFuncHelper
import com.jz.common.webview.nativefunc.NativeFuncHelper
import com.jz.common.webview.x5.BridgeX5WebView

/**
 * 通用 H5 容器：标题栏 + 进度条 + 带 JS 桥的 WebView
 */
open class H5Activity : AppCompatActivity(), IH5BridgeConnection {

    var h5ParamsBean: H5ParamsBean? = null
        private set

    /** 当前加载的链接 */
    val h5Url: String
        get() = webView?.url ?: h5ParamsBean?.h5Url ?: ""

    /** H5 通过桥设置的埋点页面名 */
    var markPageName: String? = null

    var webView: BridgeX5WebView? = null
        private set

    private var titleBar: View? = null
    private var titleView: TextView? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        h5ParamsBean = intent.getParcelableExtra(H5Helper.KEY_H5_PARAMS)
        setContentView(createContentView())
        // createContentView always sets webView, so this return only satisfies the nullable type.
        val web = webView ?: return
        NativeFuncHelper.init(this, web.bridgeHelper)
        JsFuncHelper.init(this, web.bridgeHelper)
        web.loadH5Url(h5ParamsBean?.h5Url)
    }

    private fun createContentView(): View {
        val density = resources.displayMetrics.density
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = FrameLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * density).toInt())
            // Hidden only when showTitle is explicitly false and the url contains hideheader=1; a
            // null bean or just one of the two conditions keeps the bar visible.
            visibility = if (h5ParamsBean?.showTitle == false && h5ParamsBean?.h5Url?.contains("hideheader=1") == true) View.GONE else View.VISIBLE
        }
        val back = ImageView(this).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            scaleType = ImageView.ScaleType.CENTER
            layoutParams = FrameLayout.LayoutParams((48 * density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            setOnClickListener { onBackPressedInPage() }
        }
        titleView = TextView(this).apply {
            textSize = 17f
            maxLines = 1
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        }
        bar.addView(back)
        bar.addView(titleView)
        titleBar = bar
        progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (2 * density).toInt())
        }
        val web = BridgeX5WebView(this).apply {
            // A height of 0 with weight 1 gives the web view all the space left below the bar and
            // the progress bar.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        webView = web
        root.addView(bar)
        root.addView(progressBar)
        root.addView(web)
        return root
    }

    override fun onProgressChanged(progress: Int) {
        progressBar?.progress = progress
        // For example, 40 shows the bar at 40 percent, and 100 hides it.
        progressBar?.visibility = if (progress >= 100) View.GONE else View.VISIBLE
        // Falls back to the page's own title only when H5 has not set one through setNavTitle.
        if (progress >= 100 && titleView?.text.isNullOrEmpty()) {
            titleView?.text = webView?.title
        }
    }

    /** H5 设置标题 */
    fun setNavTitle(title: String?) {
        titleView?.text = title
    }

    /** H5 要求全屏（隐藏标题栏） */
    fun setFullScreen(fullScreen: Boolean) {
        titleBar?.visibility = if (fullScreen) View.GONE else View.VISIBLE
    }

    /** 返回：页面能后退则后退，否则关闭 */
    fun onBackPressedInPage() {
        val web = webView
        // When backKeyFinishPage is true, the page closes even with history; otherwise the history
        // is walked back first.
        if (h5ParamsBean?.backKeyFinishPage != true && web != null && web.canGoBack()) {
            web.goBack()
        } else {
            finish()
        }
    }

    /**
     * Consumes the back key, so hardware back and the title bar button behave the same.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressedInPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        JsFuncHelper.release(this)
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.setWebChromeClient(null)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
