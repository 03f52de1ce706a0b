/*
 * Banner whose start button launches a WeChat mini program and which can be dismissed for the rest
 * of the day. Closing stores the day text from toDashYMDTextOnMillis in SPCompatUtils, hides the
 * banner and posts a WeChatEvent on RxBus. setVisibility compares that stored text with today's
 * and keeps the banner hidden on the same day. The start button checks that WeChat is installed,
 * fetches mini program data, adds the from attribute to its path and passes the data as JSON to
 * IWorkDetailService. Taps and exposures are tracked with a map built from the banner text.
 */
package com.torlanex.workimpl.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.gson.Gson
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils
import com.jz.basic.network.ApiManager
import com.jz.common.bean.MiniProgramBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.compat.util.RxBus
import com.jz.common.keel.net.MApiOfCommon
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.extension.toDashYMDTextOnMillis
import com.jz.scaffold.jgjui.layout.JGJUILinearLayout
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.workimpl.R
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Deprecated(message = "废弃")
class WeChatAttentionBanner(context: Context, attrs: AttributeSet) :
    LinearLayoutCompat(context, attrs) {
    /**
     * Holds only the most recent mini program request, which is disposed when the view leaves the
     * window.
     */
    private var disposable: Disposable? = null

    class WeChatEvent
    companion object {
        const val WECHAT_HIDE_BANNER = "WECHAT_HIDE_BANNER_"
        const val WECHAT_HIDE_RX = "WECHAT_HIDE_RX"
    }

    /**
     * Default text, replaced by the common_text attribute when it is set; also the label sent with
     * tracking events.
     */
    private var content = "点击关注公众号，工人联系通知你"
    /**
     * Comes from the common_from attribute, default 0, and is appended to the mini program path as
     * the from query parameter.
     */
    private var from = 0 //来源
    private var view: View? = null
    private var hideBanner = ""

    init {
        gravity = Gravity.CENTER
        // With attachToRoot true, inflate returns the root, so view is this banner and the close
        // handler hides the whole banner through the overridden setVisibility.
        view = LayoutInflater.from(context)
            .inflate(R.layout.work_wechat_attention_banner_view, this, true)
        view?.apply {
            findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                SPCompatUtils.setWechatBanner(toDashYMDTextOnMillis(System.currentTimeMillis()))
                this.visibility = GONE
                RxBus.getDefault().post(WeChatEvent())
            }
            findViewById<AppCompatTextView>(R.id.tv_start_attention).setOnClickListener {
                //检查是否安装了微信
                val isInstallWX =
                    UMShareAPI.get(this.context).isInstall(context as Activity, SHARE_MEDIA.WEIXIN)
                if (!isInstallWX) {
                    JgjCommonToast.instance().showShortToast(context, "未安装微信", -2)
                } else {
                    disposable = ApiManager.getAnnotationApiService(
                        MApiOfCommon::class.java
                    ).getMiniProgram()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ miniProgramBeanRespRoot: RespRoot<MiniProgramBean?> ->
                            if (miniProgramBeanRespRoot.success()) {
                                val miniProgramBean = miniProgramBeanRespRoot.data
                                miniProgramBean?.let {
                                    // Uses & when the path already has a query and ? otherwise.
                                    // With from 0, "pages/a" becomes "pages/a?from=0" and
                                    // "pages/a?x=1" becomes "pages/a?x=1&from=0".
                                    it.path = it.path +
                                            (if (it.path.contains("?")) {
                                                "&"
                                            } else {
                                                "?"
                                            }) + "from=$from"

                                    ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
                                        ?.startMiniProgram(Gson().toJson(it))
                                }
                            }
                        }, { it.printStackTrace() })
                }
                // Recorded on every tap, including when WeChat is not installed.
                AppMarKEventUtil.initialize().clickInfo(getMarkMap())
            }

            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.Common_WeChatAttentionBanner)
            content = typedArray.getString(R.styleable.Common_WeChatAttentionBanner_common_text)
                ?: content
            // The attributes are read after the listeners are set, but from and content are only
            // used when a tap happens, so taps see the attribute values.
            from = typedArray.getInteger(R.styleable.Common_WeChatAttentionBanner_common_from, 0)
            findViewById<AppCompatTextView>(R.id.tv_attention_content).text = content
            typedArray.recycle()
        }
    }

    fun getLlContent() = view?.findViewById<JGJUILinearLayout>(R.id.ll_content)

    override fun setVisibility(visibility: Int) {
        // Any value other than VISIBLE, INVISIBLE included, becomes GONE. VISIBLE also becomes
        // GONE when the stored day text equals today's.
        if (visibility == VISIBLE) {
            //今天已关闭过则不再显示
            if (toDashYMDTextOnMillis(System.currentTimeMillis()) == SPCompatUtils.getWechatBanner()) {
                super.setVisibility(GONE)
            } else {
                super.setVisibility(VISIBLE)
            }
        } else {
            super.setVisibility(GONE)
        }
    }


    //可见性监听
    private var onVisibilityListener: ((Boolean) -> Unit)? = null

    fun setOnVisibilityListener(onVisibilityListener: ((Boolean) -> Unit)) {
        this.onVisibilityListener = onVisibilityListener
    }

    private fun getMarkMap(): MeerkatMap =
        getPublicInfoMap(content, "tips", 1)

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Only changes to the banner's own visibility count as an exposure; changes coming from
        // ancestors are ignored.
        if (changedView is WeChatAttentionBanner && visibility == VISIBLE) {
            //曝光
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
        }
        super.onVisibilityChanged(changedView, visibility)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable?.dispose()
    }
}
