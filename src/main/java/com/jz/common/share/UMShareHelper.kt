/*
 * Builds Umeng ShareAction requests for QQ, QZone, WeChat and WeChat Moments, either from a
 * ShareBean or from a bitmap, and reports the outcome through a default listener that shows
 * toasts. Callers first call with() to set the activity, and optionally setWebView. They then call
 * shareUrl, shareImage or shareMiniProgram, and each of these returns without sharing when the
 * activity or its input is null. shareUrl resolves the link, title and description, then hands off
 * to startShare. startShare uses shareType and hideSavePhoto to choose between a link card, a mini
 * program and a screenshot image. Every share reads the activity set by with(), and so do the
 * default listener's toasts.
 */
package com.jz.common.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.tools.BitmapUtils
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.ViewCapture
import com.jz.common.R
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb
import java.io.ByteArrayOutputStream

class UMShareHelper {

    /**
     * This is the context for every ShareAction, UMImage and screenshot, and the activity the
     * default listener toasts on. While it is null, the public share methods return early.
     */
    private var activity: Activity? = null
    /**
     * Only whether it is null is read: when it is set, the fallback thumbnail in shareMiniProgram
     * skips the screenshot.
     */
    private var webView: WebView? = null

    /**
     * Returns this so calls can be chained. It must run before any share, because each share reads
     * the activity.
     */
    fun with(activity: Activity?): UMShareHelper {
        this.activity = activity
        return this
    }

    fun setWebView(webView: WebView?): UMShareHelper{
        this.webView = webView
        return this
    }

    /**
     * 分享图片
     */
    fun shareImage(bitmap: Bitmap?, shareMedia: SHARE_MEDIA, listener: UMShareListener? = null) {
        // A missing activity or bitmap ends the call silently, so no listener callback fires.
        val act = activity ?: return
        bitmap ?: return
        val umImage = UMImage(act, bitmap)
        // Only WeChat friend shares get a separately cropped thumbnail set on the image.
        if (shareMedia == SHARE_MEDIA.WEIXIN) {
            // The crop keeps a band that starts a quarter of the way down and is four fifths of
            // the width tall. For 1080x2340 that is y=585 and height=864, using integer division.
            // If height/4 + width/5*4 exceeds the height, as with a wide image, the band is cut
            // at the bottom edge.
            val thumb = Bitmap.createBitmap(
                bitmap,
                0,
                bitmap.height / 4,
                bitmap.width,
                minOf(bitmap.width / 5 * 4, bitmap.height - bitmap.height / 4)
            )
            umImage.setThumb(UMImage(act, thumb))
        }
        // A listener passed by the caller replaces the default one, so the default toasts appear
        // only when no listener is given.
        ShareAction(act)
            .setPlatform(shareMedia)
            .withMedia(umImage)
            .setCallback(listener ?: umShareListener)
            .share()
    }

    /**
     * 分享链接
     * @param shareType 3-QQ好友,4-微信好友,5-QQ空间,6-微信朋友圈
     */
    fun shareUrl(
        shareBean: ShareBean?,
        shareType: Int,
        hideSavePhoto: Boolean,
        listener: UMShareListener? = null
    ) {
        val bean = shareBean ?: return
        val act = this.activity ?: return

        // A null or empty imgUrl falls back to a fixed logo image on the share host.
        val thumbUrl =
            if (bean.imgUrl.isNullOrEmpty()) "https://api.sharehost.example/media/default_imgs/logo.jpg" else bean.imgUrl!!
        val umImage = UMImage(act, thumbUrl)
        umImage.compressFormat = Bitmap.CompressFormat.PNG
        var webUrl: String?
        var webTitle: String?
        var webDescription: String?//描述
        if (bean.topdisplay == 2) {
            webUrl = bean.urlWx
            when (shareType) {
                4 -> {
                    webTitle = bean.title
                    webDescription = bean.summaryFriend
                }
                6 -> {
                    webTitle = bean.summary
                    webDescription = bean.summary
                }
                else -> {
                    webTitle = null
                    webDescription = null
                }
            }
        } else {
            webUrl = bean.url
            webTitle = bean.title
            webDescription = bean.describe
        }
        // For jigsaw and vip beans, this overrides the title chosen in either branch: title for
        // WeChat friends (4), titleFriend for every other type.
        if (bean.type == "jigsaw" || bean.type == "vip") {
            webTitle =
                if (shareType == 4) bean.title else bean.titleFriend
        }
        // 相对路径补全域名
        if (webUrl != null && !webUrl.startsWith("http")) {
            webUrl = "https://nm.sharehost.example/$webUrl"
        }
        val web = UMWeb(webUrl)
        web.title = webTitle
        web.setThumb(umImage)
        web.description = webDescription
        startShare(bean, shareType, web, hideSavePhoto, listener)
    }

    /**
     * 分享图片、图文链接、小程序
     */
    private fun startShare(
        shareBean: ShareBean, shareType: Int, umWeb: UMWeb, hideSavePhoto: Boolean,
        listener: UMShareListener? = null
    ) {
        val listen = listener ?: umShareListener
        // When hideSavePhoto is true, the link card built in shareUrl is shared. When it is false,
        // the card is ignored and a screenshot of the current activity is shared instead. A
        // shareType outside 3 to 6 shares nothing and fires no callback.
        when (shareType) {
            3 -> {//qq好友
                if (hideSavePhoto) {
                    ShareAction(activity)
                        .withMedia(umWeb)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(listen)
                        .share()
                } else {
                    shareImage(ViewCapture.takeScreenShot(activity), SHARE_MEDIA.QQ, listen)
                }
            }
            4 -> {//微信好友，可分享小程序
                if (hideSavePhoto) {
                    // Both appId and path must be non-empty to send a mini program. The mini
                    // program is built from the bean's own url, title and describe, not from the
                    // values resolved into umWeb.
                    if (!shareBean.appId.isNullOrEmpty() && !shareBean.path.isNullOrEmpty()) {
                        shareMiniProgram(shareBean, listen)
                    } else {
                        ShareAction(activity)
                            .withMedia(umWeb)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(listen)
                            .share()
                    }
                } else {
                    shareImage(ViewCapture.takeScreenShot(activity), SHARE_MEDIA.WEIXIN, listen)
                }
            }
            5 -> {//qq空间
                if (hideSavePhoto) {
                    ShareAction(activity)
                        .withMedia(umWeb)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(listen)
                        .share()
                } else {
                    shareImage(ViewCapture.takeScreenShot(activity), SHARE_MEDIA.QZONE, listen)
                }
            }
            6 -> {//微信朋友圈
                if (hideSavePhoto) {
                    ShareAction(activity)
                        .withMedia(umWeb)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(listen)
                        .share()
                } else {
                    val bitmap = ViewCapture.takeScreenShot(activity)
                    shareImage(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, listen)
                }
            }
        }
    }


    /**
     * 分享小程序
     */
    fun shareMiniProgram(shareBean: ShareBean?, listener: UMShareListener? = null) {
        val bean = shareBean ?: return
        val act = this.activity ?: return
        val listen = listener ?: umShareListener
        // The page URL is used as is, without the relative-path completion that shareUrl applies.
        val webpageUrl = bean.url
        val umMiniProgram = UMMin(webpageUrl)

        var thumbImage: UMImage
        try {
            // wxMiniDrawable 2 and four typeImg values all use the bundled default avatar,
            // re-encoded by bitmap2Bytes to about IMAGE_SIZE. wxMiniDrawable is checked first, so
            // it wins over any typeImg.
            thumbImage = when {
                bean.wxMiniDrawable == 2 -> {
                    val mBitmap = BitmapFactory.decodeResource(
                        act.resources,
                        R.drawable.common_img_default_avatar
                    )
                    val bitmapByte = bitmap2Bytes(mBitmap, IMAGE_SIZE)
                    UMImage(act, bitmapByte)
                }
                bean.typeImg == "jobIndex" -> {
                    val mBitmap = BitmapFactory.decodeResource(
                        act.resources,
                        R.drawable.common_img_default_avatar
                    )
                    val bitmapByte = bitmap2Bytes(mBitmap, IMAGE_SIZE)
                    UMImage(act, bitmapByte)
                }
                bean.typeImg == "invite" -> {
                    val mBitmap = BitmapFactory.decodeResource(
                        act.resources,
                        R.drawable.common_img_default_avatar
                    )
                    val bitmapByte = bitmap2Bytes(mBitmap, IMAGE_SIZE)
                    UMImage(act, bitmapByte)
                }
                bean.typeImg == "promotional" -> {
                    val mBitmap = BitmapFactory.decodeResource(
                        act.resources,
                        R.drawable.common_img_default_avatar
                    )
                    val bitmapByte = bitmap2Bytes(mBitmap, IMAGE_SIZE)
                    UMImage(act, bitmapByte)
                }
                bean.typeImg == "promotional11" -> {
                    val mBitmap = BitmapFactory.decodeResource(
                        act.resources,
                        R.drawable.common_img_default_avatar
                    )
                    val bitmapByte = bitmap2Bytes(mBitmap, IMAGE_SIZE)

                    UMImage(act, bitmapByte)
                }
                else -> {
                    val size = DisplayUtils.getScreenWidth(act) / 5
                    // Without a web view, the thumbnail comes from a screenshot of the activity,
                    // passed to BitmapUtils.zoomBitmap with 80.0.
                    val bitmap = if (webView != null) {
                        null
                    } else {
                        ViewCapture.takeScreenShot(act)
                    }
                    UMImage(
                        act,
                        BitmapUtils.zoomBitmap(bitmap, 80.0)
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception while building the thumbnail falls back to the avatar drawable
            // referenced by resource id, so the share still goes ahead.
            thumbImage = UMImage(act, R.drawable.common_img_default_avatar)
        }

        umMiniProgram.setThumb(thumbImage)
        umMiniProgram.title = bean.title//标题

        umMiniProgram.description = bean.describe//描述
        umMiniProgram.path = bean.path//小程序页面路径
        // userName carries the mini program's original id and path carries its page; both come
        // straight from the bean.
        umMiniProgram.userName = bean.appId//原始id
        ShareAction(act)
            .withMedia(umMiniProgram)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(listen)
            .share()
    }

    companion object {
        /**
         * 1024 * 32 = 32768 bytes, the size bitmap2Bytes aims for with mini-program thumbnails.
         */
        private const val IMAGE_SIZE = 1024 * 32
        /**
         * DataStore key of a one-shot flag that the default listener's onResult reads and then
         * clears.
         */
        const val SUPER_MEMBER_SHARE = "super_member_share"
    }

    /**
     * Encodes first as lossless PNG. While the bytes exceed needSize, it re-encodes as JPEG at
     * quality 100, 90 and so on down to 20. The loop stops once options reaches 10, so at most
     * nine JPEG passes run, and the last output is returned even if it is still over the limit. A
     * compression error is swallowed, and whatever bytes were written so far are returned.
     */
    private fun bitmap2Bytes(bm: Bitmap, needSize: Int): ByteArray {
        val outputStream = ByteArrayOutputStream()
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            var options = 100
            while (outputStream.toByteArray().size > needSize && options != 10) {
                // reset discards the previous encoding, so each size check measures only that
                // pass's output.
                outputStream.reset()
                bm.compress(Bitmap.CompressFormat.JPEG, options, outputStream)
                options -= 10
            }
        } catch (e: Exception) {
        }
        return outputStream.toByteArray()
    }


    /**
     * These callbacks are used when a caller passes no listener. Error and cancel both show the
     * same failure toast.
     */
    private val umShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onResult(platform: SHARE_MEDIA) {
            val value = DataStoreProxy.instance().getValue(
                SUPER_MEMBER_SHARE,
                "",
                "jlongg"
            )
            // A non-empty stored flag shows the super-member message once and then removes the
            // key, so later successes show the plain message.
            if (value.isEmpty()) {
                JgjCommonToast.instance().showShortToast(activity, "分享成功", 1)
            } else {
                JgjCommonToast.instance().showShortToast(activity, "分享成功，你是超级会员，分享免费", 1)
                DataStoreProxy.instance().remove(SUPER_MEMBER_SHARE, "jlongg")
            }
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            JgjCommonToast.instance().showShortToast(activity, "分享失败", -1)
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            JgjCommonToast.instance().showShortToast(activity, "分享失败", -1)
        }
    }

}
