/*
 * Logs in with WeChat. It checks that WeChat is installed and asks the Umeng social SDK for WeChat
 * authorization. It then adds the WeChat id, avatar, name, role and any invite code to the common
 * login params and passes them to performRequestLogin. The server's reply arrives in
 * onLoginSucceed, which either stores the session or, when no phone is bound, hands the remembered
 * unionId to the page's result callback. Failures show a toast and are recorded as a failed WeChat
 * login event.
 */
package com.torlanex.userimpl.ui.login.v2

import android.app.Activity
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * description: 微信登录。先经友盟拿到微信授权，再以授权信息登录；
 * 微信未绑定手机号时通过结果回调交出 unionId，由页面改走“绑定微信并登录”。
 */
internal class WXLoginService : AbstractLoginService() {
    private var mUnionId: String? = null

    override fun performLogin(activity: Activity, loginParams: Map<String?, Any?>?) {
        super.performLogin(activity, loginParams)
        val shareApi = UMShareAPI.get(activity)
        // 未安装微信(或微信不可用)时提示改用手机号登录，不发起授权
        if (!shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            JgjCommonToast.instance().showShortToast(activity, "未检测到“微信”应用，请通过手机号登录", -2)
            return
        }
        shareApi.doOauthVerify(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {}

            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                // Falls back to uid when unionid is absent. If both are missing, the attempt ends
                // as a failure.
                val unionId = data["unionid"] ?: data["uid"]
                if (unionId.isNullOrEmpty()) {
                    onLoginFailed("微信授权失败，请通过手机号登录")
                    return
                }
                // Kept so that onLoginSucceed can hand it to the page after the server replies.
                mUnionId = unionId
                val params = getCommonLoginParams()
                params["wechatid"] = unionId
                data["iconurl"]?.let { params["headpic"] = it }
                data["name"]?.let { params["username"] = it }
                // A role that does not parse as a number is sent as 0.
                params["role"] = LoginServiceUtil.getRole().toIntOrNull() ?: 0
                LoginServiceUtil.getInviteCode().takeIf { it.isNotEmpty() }?.let { params["invite_code"] = it }
                performRequestLogin(params)
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                onLoginFailed("微信授权失败，请通过手机号登录")
            }

            // Cancelling the authorization shows nothing and records no event.
            override fun onCancel(platform: SHARE_MEDIA, action: Int) {}
        })
    }

    override fun onLoginSucceed(loginResult: LoginResultBean) {
        // 已绑定手机号：直接登录；否则把 unionId 交给页面去绑定手机号
        if (loginResult.is_bind == 1) {
            LoginServiceUtil.syncLoginSucceedData(loginResult)
            LoginServiceUtil.markEvent("/login/other/way", 3, loginResult.is_new == 1, true,
                loginResult.uid?.toLongOrNull() ?: 0L, "微信登录")
        } else {
            mResultCallback?.invoke(mapOf("unionId" to mUnionId))
        }
    }

    override fun onLoginFailed(failedMsg: String) {
        // An empty message skips the toast, but the failure event is still recorded.
        if (failedMsg.isNotEmpty()) {
            JgjCommonToast.instance().showShortToast(mActivity, failedMsg, -2)
        }
        LoginServiceUtil.markEvent("/login/other/way", 3, false, false, 0L, "微信登录")
    }

    /**
     * 登录类型 3: 微信登录
     */
    override fun loginServiceType(): Int = 3
}
