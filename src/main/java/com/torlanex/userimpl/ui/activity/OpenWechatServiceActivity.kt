/*
 * Launched through actionStart with a status. Status 1 only shows the bound message; any other
 * status fetches a QR code address and shows it with Glide. The request runs on the io scheduler,
 * delivers on the main thread and is disposed in onDestroy.
 */
package com.torlanex.userimpl.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.torlanex.userimpl.net.MApiOfUser
import com.jz.basic.network.ApiManager
import com.jz.scaffold.extension.showShortToast
import com.jz.scaffold.keel.ui.BasicUiActivity
import com.jz.scaffold.navbar.NavbarView
import com.jz.userimpl.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 开通微信服务通知：未绑定时展示公众号二维码，引导关注后接收消息提醒。
 * 启动参数 status：0 未绑定，1 已绑定。
 */
class OpenWechatServiceActivity : BasicUiActivity() {

    companion object {
        private const val KEY_STATUS = "status"

        @JvmStatic
        fun actionStart(activity: Activity, status: Int) {
            activity.startActivity(Intent(activity, OpenWechatServiceActivity::class.java).putExtra(KEY_STATUS, status))
        }
    }

    private var mDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_open_wechat_service)
        findViewById<NavbarView>(R.id.view_title_bar).setOnNavbarLeftClickListener { finish() }
        // A missing extra reads as 0, so the page counts as unbound unless status is exactly 1; a
        // status of 2 is also treated as unbound.
        val bound = intent.getIntExtra(KEY_STATUS, 0) == 1
        val tvStatus = findViewById<TextView>(R.id.tv_status)
        val ivQrCode = findViewById<ImageView>(R.id.iv_qr_code)
        if (bound) {
            tvStatus.text = "已开通微信服务通知"
            ivQrCode.visibility = View.GONE
            // Returning early skips the request and leaves mDisposable null for onDestroy.
            return
        }
        tvStatus.text = "长按识别或扫描二维码，关注公众号即可开通微信服务通知"
        mDisposable = ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .getWechatQrCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val qrCode = it.data?.qrCode
                // Both the success flag and a non-empty address are needed, so a success with an
                // empty qr_code still ends in the toast.
                if (it.success() && !qrCode.isNullOrEmpty()) {
                    Glide.with(this).load(qrCode).into(ivQrCode)
                } else {
                    showShortToast(it.msg ?: "获取二维码失败", -2)
                }
            }, { showShortToast("获取二维码失败", -2) })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a late response from touching the views of a destroyed activity.
        mDisposable?.dispose()
    }
}
