/*
 * Shares JSON-described content to WeChat friends or Moments through the Umeng social library and
 * passes share results back to the caller. A caller first binds an activity with with, then calls
 * share with a JSON string. share checks that WeChat is installed, parses the string into
 * ShareBean, and picks a mini program, link or image share from the bean's shareType or, failing
 * that, from which fields are filled. Each share uses the bound activity and either the caller's
 * listener or the built-in one, and share then subscribes the callback to SHARE_RESULT on the data
 * bus.
 */
package com.jz.common.share

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.jz.basic.databus.JgjDataBus
import com.jz.basic.json.JsonProxy
import com.jz.common.pay.wxapi.WXAPIConfig
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

/**
 * 友盟分享帮助类
 */
class UMShareH5Helper {

    /**
     * Set by with and read by the toasts and by every share builder; while it is null, shareImage,
     * shareUrl and shareMiniProgram do nothing.
     */
    private var activity: Activity? = null

    /**
     * Used only when the caller passes no listener; start and success are ignored, and both error
     * and cancel show the same failure toast.
     */
    private val umShareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {

        }

        override fun onResult(platform: SHARE_MEDIA?) {

        }

        override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
            JgjCommonToast.instance().showShortToast(activity, "分享失败", -1)
        }

        override fun onCancel(platform: SHARE_MEDIA?) {
            JgjCommonToast.instance().showShortToast(activity, "分享失败", -1)
        }

    }


    fun with(activity: Activity?): UMShareH5Helper {
        this.activity = activity
        return this
    }

    /**
     * @param data 分享数据
     * @param shareType 分享类型 :  SHARE_TO_WECHAT_FRIENDS  or SHARE_TO_WECHAT_FRIENDS_CIRCLE
     * @param shareResultCallback 分享结果
     */
    fun share(
        data: String?,
        shareType: Int,
        listener: UMShareListener? = null,
        shareResultCallback: (String) -> Unit,
    ) {
        //判断微信相关
        val iwxapi = WXAPIConfig.WXAPI
        // A null API handle counts the same as WeChat not being installed; no share is attempted
        // and no result observer is registered.
        if (iwxapi?.isWXAppInstalled != true) {
            JgjCommonToast.instance().showShortToast(activity, "请先安装微信应用", -3)
            return
        }

        val shareBean = JsonProxy.instance().fromJson(data, ShareBean::class.java)
        // Types 1, 2 and 3 choose the share kind without checking its fields. Any other value
        // falls back to field checks in priority order, so a bean with appId, path and url becomes
        // a mini program share.
        when (shareBean.shareType) {
            1 -> {
                shareMiniProgram(shareBean, shareType, listener)
            }

            2 -> {
                shareUrl(shareBean, shareType, listener)
            }

            3 -> {
                shareImage(shareBean, shareType, listener)
            }

            else -> {
                if (!shareBean.appId.isNullOrEmpty() && !shareBean.path.isNullOrEmpty()) {
                    shareMiniProgram(shareBean, shareType, listener)
                } else if (!shareBean.url.isNullOrEmpty()) {
                    shareUrl(shareBean, shareType, listener)
                } else if (!shareBean.imgUrl.isNullOrEmpty()) {
                    shareImage(shareBean, shareType, listener)
                } else {
                    JgjCommonToast.instance().showShortToast(activity, "参数错误", -2)
                }
            }
        }

        // Runs after every branch that got past the install check, including the parameter-error
        // toast, and before the share itself has finished.
        observeShareResult(shareResultCallback)

    }


    //分享图片
    private fun shareImage(
        shareBean: ShareBean?,
        shareType: Int,
        listener: UMShareListener? = null,
    ) {
        val realListener = listener ?: umShareListener
        activity?.let { it ->
            shareBean?.let { bean ->
                val umImage = UMImage(
                    it,
                    bean.imgUrl
                )
                umImage.compressStyle = UMImage.CompressStyle.QUALITY
                // Any shareType other than Moments, including unknown values, goes to friends
                // here, unlike the link and mini program paths, which share nothing for unknown
                // types.
                val medair = if (shareType == SHARE_TO_WECHAT_FRIENDS_CIRCLE) {
                    SHARE_MEDIA.WEIXIN_CIRCLE
                } else {
                    SHARE_MEDIA.WEIXIN
                }

                ShareAction(it)
                    .setPlatform(medair)
                    .withMedia(umImage)
                    .setCallback(realListener)
                    .share()

            }
        }
    }

    //分享Url
    private fun shareUrl(
        shareBean: ShareBean?,
        shareType: Int,
        listener: UMShareListener? = null,
    ) {
        val realListener = listener ?: umShareListener
        activity?.run {
            shareBean?.let { bean ->
                val thumpUrl = if (bean.imgUrl.isNullOrEmpty()){
                    "https://static.example/media/default_imgs/logo.jpg"
                }else{
                    bean.imgUrl
                }
                val uMImage = UMImage(this, thumpUrl)
                uMImage.compressFormat = Bitmap.CompressFormat.PNG

                val uMWeb = UMWeb(bean.url)
                uMWeb.title = bean.title
                uMWeb.description = bean.describe
                uMWeb.setThumb(uMImage)

                when (shareType) {
                    SHARE_TO_WECHAT_FRIENDS -> {//分享给微信好友
                        ShareAction(this).withMedia(uMWeb)
                            .setPlatform(
                                SHARE_MEDIA.WEIXIN
                            ).setCallback(realListener)
                            .share()

                    }

                    SHARE_TO_WECHAT_FRIENDS_CIRCLE -> {//分享到微信朋友圈
                        ShareAction(this).withMedia(uMWeb)
                            .setPlatform(
                                SHARE_MEDIA.WEIXIN_CIRCLE
                            ).setCallback(realListener)
                            .share()
                    }
                }

            }
        }

    }

    //分享小程序
    private fun shareMiniProgram(
        shareBean: ShareBean?,
        shareType: Int,
        listener: UMShareListener? = null,
    ) {
        val realListener = listener ?: umShareListener
        activity?.run {
            shareBean?.let { bean ->
                val thumpUrl = if (bean.imgUrl.isNullOrEmpty()){
                    "https://static.example/media/default_imgs/logo.jpg"
                }else{
                    bean.imgUrl
                }
                val uMImage = UMImage(this, thumpUrl)
                uMImage.compressFormat = Bitmap.CompressFormat.PNG
                // The bean's url goes into the mini program media, and path and appId fill the
                // mini program's path and userName fields.
                val uMMiniProgram = UMMin(bean.url)
                uMMiniProgram.title = bean.title
                uMMiniProgram.description = bean.describe
                uMMiniProgram.path = bean.path
                uMMiniProgram.userName = bean.appId
                uMMiniProgram.setThumb(uMImage)
                when (shareType) {
                    SHARE_TO_WECHAT_FRIENDS -> {//分享给微信好友
                        ShareAction(this).withMedia(uMMiniProgram)
                            .setPlatform(
                                SHARE_MEDIA.WEIXIN
                            ).setCallback(realListener)
                            .share()

                    }

                    SHARE_TO_WECHAT_FRIENDS_CIRCLE -> {//分享到微信朋友圈
                        ShareAction(this).withMedia(uMMiniProgram)
                            .setPlatform(
                                SHARE_MEDIA.WEIXIN_CIRCLE
                            ).setCallback(realListener)
                            .share()
                    }
                }

            }
        }
    }


    private fun observeShareResult(shareResultCallback: (String) -> Unit) {
        // Only an activity that is a LifecycleOwner can observe; otherwise the callback is never
        // invoked. Results posted under SHARE_RESULT reach the callback through the data bus.
        val lifecycleOwner = activity as? LifecycleOwner ?: return
        JgjDataBus.instance().with<String>(SHARE_RESULT)
            .observeIn(lifecycleOwner) {
                shareResultCallback.invoke(it)
            }
    }

    /**
     * The share type constants are the values callers pass as shareType; the image path checks
     * only for the Moments value, while the link and mini program paths match 1 and 2 exactly.
     */
    companion object {
        //通知key
        const val SHARE_RESULT = "share_result"

        //分享方式 相传类型 1.好友;2.朋友圈
        const val SHARE_TO_WECHAT_FRIENDS = 1
        const val SHARE_TO_WECHAT_FRIENDS_CIRCLE = 2
    }
}
