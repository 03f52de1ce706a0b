/*
 * Launches a WeChat mini program described by a MiniProgramBean through a lazily created
 * singleton. openMiniProgram first asks the Umeng share API whether WeChat is installed and, if it
 * is not, shows a toast and returns. It then ignores a null bean; otherwise it builds a WeChat API
 * object on each call and sends a launch request carrying the bean's app id and path.
 */
package com.torlanex.share.util;

import android.app.Activity;
import android.content.Context;

import com.torlanex.share.bean.MiniProgramBean;
import com.jz.scaffold.popup.toast.JgjCommonToast;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MiniProgramUtil {

    /**
     * volatile makes the double-checked locking in getInstance safe, so a second thread never sees
     * a partly constructed instance.
     */
    private static volatile MiniProgramUtil instance;

    private MiniProgramUtil() {

    }

    public static MiniProgramUtil getInstance() {
        if (instance == null) {
            synchronized (MiniProgramUtil.class) {
                if (instance == null) {
                    instance = new MiniProgramUtil();
                }
            }
        }
        return instance;
    }

    public void openMiniProgram(Context context, MiniProgramBean miniProgramBean) {
        UMShareAPI shareAPI = UMShareAPI.get(context);
        SHARE_MEDIA wechat = SHARE_MEDIA.WEIXIN;
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // type throws ClassCastException here.
        boolean isInstall = shareAPI.isInstall((Activity) context, wechat);
        if (!isInstall) {
            JgjCommonToast.instance().showShortToast(context, "检查到您手机没有安装微信，请安装后使用该功能", -2);
            return;
        }
        // The install check runs before the null check, so a null bean still shows the toast when
        // WeChat is missing.
        if (miniProgramBean == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramBean.getApp_id();
        req.path = miniProgramBean.getPath();
        req.miniprogramType = 0;// 0表示正式版，1表示测试版。
        api.sendReq(req);
    }
}
