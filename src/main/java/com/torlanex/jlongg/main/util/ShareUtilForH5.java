/*
 * Shares content from a web page to WeChat friends or Moments through the Umeng share SDK, driven
 * by a Share object and a target tag passed in from JavaScript. startShare filters repeated taps
 * and missing WeChat, picks a mini-program, web-page or image share, then registers the JS
 * callback with WXEntryActivity. Each share gets a MyUMShareListener, which clears that registered
 * callback when the share fails or is cancelled.
 */
package com.torlanex.jlongg.main.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hcs.uclient.utils.AppUtils;
import com.hcs.uclient.utils.Utils;
import com.torlanex.jlongg.jgkq.wxapi.WXEntryActivity;
import com.torlanex.jlongg.main.bean.Share;
import com.torlanex.jlongg.x5webview.jsbridge.CallBackFunction;
import com.torlanex.library.base.utils.LUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * 微信分享
 */

public class ShareUtilForH5 {
    public static void startShare(Activity mActivity, Share mShare, int shareTagFromJs, CallBackFunction callBack) {
        // A second tap arriving too soon after the first is dropped before any work or logging.
        if (Utils.isFastDoubleClick()) {
            return;
        }

        LUtils.e("-----initLink-startShare-" + new Gson().toJson(mShare));

        if (null == mShare) return;
        // Without WeChat installed the call ends silently, so no callback is registered.
        if (!AppUtils.isInstallWX(mActivity)) {   //检测是否安装微信
            return;
        }
        // 分享类型：1 小程序，2 网页，3 图片，其他按参数自动判断
        switch (mShare.getShareType()) {
            case 1:

                shareMINApp(mActivity, mShare, shareTagFromJs, callBack);

                break;
            case 2:

                shareFactory(mActivity, mShare, shareTagFromJs, callBack);

                break;
            case 3:

                sharePicture(mActivity, shareTagFromJs, mShare.getImgUrl(), callBack);

                break;
            default:
                if (!TextUtils.isEmpty(mShare.getAppId()) && !TextUtils.isEmpty(mShare.getPath())) {
                    shareMINApp(mActivity, mShare, shareTagFromJs, callBack);
                } else {
                    if (!TextUtils.isEmpty(mShare.getUrl())) {
                        shareFactory(mActivity, mShare, shareTagFromJs, callBack);
                    } else if (!TextUtils.isEmpty(mShare.getImgUrl())) {
                        sharePicture(mActivity, shareTagFromJs, mShare.getImgUrl(), callBack);
                    } else {
                        CommonMethod.makeNoticeShort("参数错误", false);
                        // Returning here skips the callback registration below, since nothing was
                        // shared.
                        return;
                    }
                }
                break;
        }
        // Runs after the share has been launched; the listener's onError and onCancel reset it to
        // null, while onResult leaves it in place.
        WXEntryActivity.setFunction(callBack);
    }

    private static void shareFactory(Activity mActivity, Share mShare, int shareTagFromJs, CallBackFunction callBack) {
        LUtils.i(mShare.toString());
        // An empty image url falls back to a fixed logo so the card always has a thumbnail.
        UMImage image = new UMImage(mActivity, TextUtils.isEmpty(mShare.getImgUrl()) ? "https://media.example/default_imgs/logo.jpg" : mShare.getImgUrl());//网络图片
        image.compressFormat = Bitmap.CompressFormat.PNG;
        String description = mShare.getDescribe();
        String text = mShare.getUrl();
        String title = mShare.getTitle();
        UMWeb web = new UMWeb(text);
        web.setTitle(title);//标题
        web.setThumb(image);  //本地或网络缩略图
        web.setDescription(description);//描述

        // Only tags 1 and 2 send anything; any other tag builds the web card but shares nothing.
        switch (shareTagFromJs) {
            case SHARE_TO_WX_FRIEND://微信好友
                new ShareAction(mActivity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new MyUMShareListener(callBack)).share();
                break;
            case SHARE_TO_WX_FRIEND_CIRCLE://微信朋友圈
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(new MyUMShareListener(callBack)).share();
                break;
        }
    }


    /**
     * Here shareType is the JS target tag, not Share.getShareType: 2 sends to Moments and every
     * other value, including 1 or 0, sends to a friend chat.
     */
    private static void sharePicture(Activity mActivity, int shareType, String url, CallBackFunction callBack) {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        if (shareType == 2) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        }

        //网络图片
        UMImage image = new UMImage(mActivity, url);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩
        // The quality style is the one in effect, as it overwrites the scale style set just above.
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        new ShareAction(mActivity).setPlatform(platform).withMedia(image).setCallback(new MyUMShareListener(callBack)).share();
    }

    private static void shareMINApp(Activity mActivity, Share mUShareParameter, int shareType, CallBackFunction callBack) {
        //微信小程序
        UMMin umMin = new UMMin(mUShareParameter.getUrl());
        umMin.setTitle(mUShareParameter.getTitle());         //标题
        umMin.setDescription(mUShareParameter.getDescribe());
        umMin.setPath(mUShareParameter.getPath());
        umMin.setUserName(mUShareParameter.getAppId());  //微信小程序原始id
        UMImage img = new UMImage(mActivity, TextUtils.isEmpty(mUShareParameter.getImgUrl()) ? "https://media.example/default_imgs/logo.jpg" : mUShareParameter.getImgUrl());
        img.compressFormat = Bitmap.CompressFormat.PNG;
        umMin.setThumb(img); //小程序消息封面图片

        // As in shareFactory, a tag other than 1 or 2 shares nothing.
        switch (shareType) {
            case SHARE_TO_WX_FRIEND://微信好友
                new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new MyUMShareListener(callBack)).share();
                break;
            case SHARE_TO_WX_FRIEND_CIRCLE://微信朋友圈
                new ShareAction(mActivity).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new MyUMShareListener(callBack)).share();
                break;
        }
    }

    /**
     * These tag values are what the JS side passes as shareTagFromJs.
     */
    public static final int SHARE_TO_WX_FRIEND = 1;            //微信
    public static final int SHARE_TO_WX_FRIEND_CIRCLE = 2;     //朋友圈

    public static class MyUMShareListener implements UMShareListener {
        private CallBackFunction function;

        public MyUMShareListener(CallBackFunction function){
            this.function = function;
        }
        /**
         * Built this way, the listener holds a null function.
         */
        public MyUMShareListener(){}
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LUtils.e("============分享开始的回调===============");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LUtils.e("============分享成功的回调===============");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LUtils.e("============分享失败的回调===============" + throwable.toString());
            CommonMethod.makeNoticeShort("分享失败: " + throwable.toString(), false);
            // Clearing the registered callback stops WXEntryActivity from holding it after a
            // failed share.
            WXEntryActivity.setFunction(null);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LUtils.e("============分享取消的回调==============");
            // A cancel is shown to the user as a failure and also clears the registered callback.
            CommonMethod.makeNoticeShort("分享失败", false);
            WXEntryActivity.setFunction(null);
        }
    }
}
