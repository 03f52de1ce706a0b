/*
 * A banner that asks the user to follow a WeChat official account. An integer `from`, read from an
 * XML attribute, picks both the icon and which configured mini-program target to open. A tap
 * checks that WeChat is installed and appends `from` as a query parameter to the target path. It
 * then passes the target as JSON to IWorkDetailService; when the config has no target for this
 * source, it first fetches one from the API. Whenever an ancestor's visibility changes while the
 * banner is shown, it queries the bind status and fires the followed lambda if the account is
 * already followed. Both Rx subscriptions are disposed on detach.
 */
package com.jz.common.widget.streamer

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.gson.Gson
import com.jz.basic.json.JsonProxy
import com.jz.basic.network.ApiManager
import com.jz.basic.tools.ThemeUtils
import com.jz.common.R
import com.jz.common.bean.BindWxBean
import com.jz.common.bean.MiniProgramBean
import com.jz.common.bean.streamer.AttentionWechatJumpData
import com.jz.common.compat.service.IWorkDetailService
import com.jz.common.databinding.CommonTipsSubscribeOfficialAccountViewBinding
import com.jz.common.keel.net.MApiOfCommon
import com.jz.common.keel.repo.CommonRepository
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 关注微信公众号UI
 */
class WeChatAttentionBannerForWorkWorker @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private lateinit var mViewBinding: CommonTipsSubscribeOfficialAccountViewBinding
    private var mActivity: Activity? = null
    /**
     * Holds the fallback mini-program request started by a click; disposed in
     * onDetachedFromWindow.
     */
    private var disposable: Disposable? = null
    /**
     * Reassigned on each qualifying visibility change, so only the latest bind-status query is
     * disposed on detach.
     */
    private var disposableWXBind: Disposable? = null

    private var onClickGoLookListener: (() -> Unit)? = null
    private var onClickCloseListener: (() -> Unit)? = null
    private var onWeChatFollowedListener: (() -> Unit)? = null
    /**
     * Stays 0 when the attribute or the context is missing, which falls into the else branches for
     * icon and target.
     */
    private var from: Int = 0   //7：后台聊天  8：找活  9：招工

    init {
        // A null context leaves the array null, so `from` stays 0.
        val array = context?.obtainStyledAttributes(attrs, R.styleable.Common_WeChatAttentionBanner)
        from = array?.getInteger(R.styleable.Common_WeChatAttentionBanner_common_from, 0) ?: 0
        initView()

    }

    private fun initView() {
        val mContext = context
        if (mContext is Activity) {
            mActivity = mContext
        }

        mViewBinding = CommonTipsSubscribeOfficialAccountViewBinding.inflate(LayoutInflater.from(context), this, true)
        initIcon()
        initOnClickListener()

    }

    /**
     * The icon for source 7 depends on the user role at construction; setIcon repeats only that
     * case.
     */
    private fun initIcon() {
        val resId = when (from) {
            7 -> {
                if (UserManager.getUserRole() == 2)
                    R.drawable.common_icon_tips_attention_wechat_chat_worker
                else R.drawable.common_icon_tips_attention_wechat_chat_boss
            }
            8 -> {
                R.drawable.common_icon_tips_attention_wechat_work
            }

            9 -> {
                R.drawable.common_icon_tips_attention_wechat_worker
            }

            else -> {
                R.drawable.common_icon_tips_attention_wechat_work
            }

        }
        mViewBinding.ivText.setImageDrawable(ThemeUtils.getDrawable(context, resId))
    }

    /**
     * Refreshes the icon after the role may have changed; other sources do not depend on the role,
     * so they are left alone.
     */
    fun setIcon() {
        if (from == 7) {
            val resId = if (UserManager.getUserRole() == 2)
                R.drawable.common_icon_tips_attention_wechat_chat_worker
            else R.drawable.common_icon_tips_attention_wechat_chat_boss
            mViewBinding.ivText.setImageDrawable(ThemeUtils.getDrawable(context, resId))
        }

    }

    private fun getSkipData(): MiniProgramBean? {
        var skipData: MiniProgramBean? = null

        val jsonJumpData = SetupConfigManager.getAttentionWechatStreamerJumpLink()
        // The config JSON is parsed on every call; a null result makes skipData null, which sends
        // the click to the network fallback.
        val attentionWechatJumpData = JsonProxy.instance().fromJson(jsonJumpData, AttentionWechatJumpData::class.java)
        // 9 maps to findWorker, 8 to findWork, 7 to chatBoss for role 2 and chatWorker otherwise,
        // and any other value to findWork.
        when (from) {
            //招工
            9 -> skipData = attentionWechatJumpData?.findWorker
            //找活
            8 -> skipData = attentionWechatJumpData?.findWork
            //后台聊
            7 -> skipData = if (UserManager.getUserRole() == 2)
                attentionWechatJumpData?.chatBoss
            else attentionWechatJumpData?.chatWorker

            else -> skipData = attentionWechatJumpData?.findWork
        }
        return skipData

    }

    private fun initOnClickListener() {
        mViewBinding.clParentWechatAttention.setOnClickListener {
            val activity = findActivity()
            // findActivity unwraps ContextWrappers to reach an Activity; with no Activity found,
            // the click is handled as if WeChat were not installed.
            if (activity == null || !UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                JgjCommonToast.instance().showShortToast(context, "未安装微信", -2)
            } else {
                val skipData = getSkipData()
                if (skipData != null) {
                    var path = skipData.path
                    // A path "pages/a" with from 8 becomes "pages/a?from=8", and "pages/a?x=1"
                    // becomes "pages/a?x=1&from=8". The bean is changed in place before Gson
                    // serializes it.
                    val s = if (path.contains("?")) "&" else "?"
                    path = path + s + "from=" + from
                    skipData.path = path
                    ServiceHelper.getServiceProvider(IWorkDetailService::class.java)?.startMiniProgram(Gson().toJson(skipData))
                    onClickGoLookListener?.invoke()
                } else {
                    // The loading indicator uses mActivity, which is null when the context is only
                    // a wrapper. The request runs on io and is observed on main. The go-look
                    // lambda runs on success, on failure and on error, but the mini program opens
                    // only when data is non-null.
                    disposable = ApiManager.getAnnotationApiService(MApiOfCommon::class.java).getMiniProgram()
                        .compose(LoadingCountProcessTransformer(ActivityLoadingCountProcessor(mActivity, null)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ respRoot: RespRoot<MiniProgramBean?> ->
                            if (respRoot.success()) {
                                val data = respRoot.data
                                if (data != null) {
                                    var path = data.path
                                    val s = if (path.contains("?")) "&" else "?"
                                    path = path + s + "from=" + from
                                    data.path = path
                                    ServiceHelper.getServiceProvider(IWorkDetailService::class.java)?.startMiniProgram(Gson().toJson(data))

                                }
                                onClickGoLookListener?.invoke()
                            } else {
                                onClickGoLookListener?.invoke()
                            }
                        }, { onClickGoLookListener?.invoke() })
                }
            }
            // The click event is reported in every branch, including when WeChat is missing, and
            // before any async request finishes.
            AppMarKEventUtil.initialize().clickInfo(getMarkMap())

        }
        mViewBinding.ivOfficialAccountClose.setOnClickListener { onClickCloseListener?.invoke() }
    }

    private fun getMarkMap(): MeerkatMap {
        return getPublicInfoMap("公众号_去看看")
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (changedView is WeChatAttentionBannerForWorkWorker && visibility == VISIBLE) {
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
        }
        // Runs when an ancestor's visibility changes and the banner is now shown; errors from the
        // query are ignored.
        if (changedView !is WeChatAttentionBannerForWorkWorker && isShown()) {
            disposableWXBind = CommonRepository.getWxBindStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: RespRoot<BindWxBean?> ->
                    if (data.success()) {
                        val bindWxBean = data.data
                        // isShown and isAttachedToWindow are checked again because the response
                        // arrives later, when the banner may be hidden or detached.
                        if (bindWxBean?.is_bind_official_account == true
                            && isShown() && isAttachedToWindow
                        ) {
                            onWeChatFollowedListener?.invoke()
                        }
                    }
                }, { })
        }
        super.onVisibilityChanged(changedView, visibility)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (disposable != null) {
            disposable?.dispose()
        }
        if (disposableWXBind != null) {
            disposableWXBind?.dispose()
        }
    }

    fun setOnClickGoLookListener(onClickGoLookListener: (() -> Unit)?) {
        this.onClickGoLookListener = onClickGoLookListener
    }

    fun setOnClickCloseListener(onClickCloseListener: (() -> Unit)?) {
        this.onClickCloseListener = onClickCloseListener
    }

    /**
     * Unlike the other setters, this one takes a non-null lambda, so it cannot be used to clear
     * the callback.
     */
    fun setOnWeChatFollowedListener(onWeChatFollowedListener: () -> Unit) {
        this.onWeChatFollowedListener = onWeChatFollowedListener
    }


}
