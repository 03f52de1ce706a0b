/*
 * Drives one-tap login through the OneKeyLoginManager SDK. performLogin stops if a login page or
 * the SDK auth page is already on top, and goes to phone login if the SDK app id is missing. It
 * opens the auth page at once when pre-fetch has already succeeded; on a first login it
 * re-initialises the SDK under a timeout, and otherwise it falls back to the phone-number login
 * route. Opening the page sets the theme, requests the page and attaches an action listener. The
 * page's login callback sends the token through performRequestLogin, whose outcome arrives in
 * onLoginSucceed or onLoginFailed.
 */
package com.torlanex.userimpl.ui.login.v2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.torlanex.userimpl.ui.login.LoginActivity
import com.torlanex.userimpl.utils.ConfigUtils
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.log.LogProxy
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.userimpl.R
import org.json.JSONObject

/**
 * description: 一键登录实现类
 */
internal class OneKeyLoginService : AbstractLoginService() {
    /**
     * Main-looper handler, so the timeout runnable closes the SDK page and navigates on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared between the timeout runnable and the SDK init callback, which may run on another
     * thread; once set, a late callback is ignored so the user is not sent to two pages.
     */
    @Volatile
    private var initTimedOut = false
    /**
     * Button text of the last applied auth theme; while it is null, the result analytics use the
     * default text from ConfigUtils.
     */
    private var logBtnText: String? = null

    /**
     * 1.用户是首次登录，重新预取号
     * 2.用户不是首次登录
     */
    private fun isFirstLogin(): Boolean {
        // A missing key reads as true, so a fresh install counts as a first login; this method
        // only reads the flag and never clears it.
        return DataStoreProxy.instance()
            .getValue("package_first_login_sign", true, "jlongg") as Boolean
    }

    /**
     * 执行登录
     *
     * @param activity The android [Activity].
     * @param loginParams The login parameters.
     */
    override fun performLogin(activity: Activity, loginParams: Map<String?, Any?>?) {
        super.performLogin(activity, loginParams)
        //防止闪验授权页面，DialogActivity添加多个，起不起到拦截多个dialog
        if (getTopActivity() is LoginActivity || getTopActivity() is ShanYanOneKeyActivity) {
            return
        }
        //校验闪验SDK AppId
        val sanYanSdkAppId = LoginServiceConfig.getShanYanSDKAppId()
        // A null or empty id skips the SDK entirely and goes straight to the phone-number page.
        if (sanYanSdkAppId.isNullOrEmpty()) {
            val content = "闪验平台创建应用生成的appId为空，请检查配"
            LoginServiceUtil.reportSanYanLoginLog(content, "1")
            LogProxy.instance().w("OneKeyLoginService", "闪验平台创建应用生成的appId为空，请检查配置")
            openPhoneNumberLoginPage()
            return
        }
        val oneKeyLoginManager =
            OneKeyLoginManager.getInstance()

        //是否预取号成功
        if (oneKeyLoginManager.getPreIntStatus()) {
            LoginServiceUtil.reportSanYanLoginLog("已预取号,开始拉取授权页", "2")
            performOneKeyLogin(oneKeyLoginManager)
            return
        }

        // 首次登录时重新预取号，授权页加载很慢，所以 SDK 加载超时 6s 时，直接跳转我们自己的登录页
        if (isFirstLogin()) {
            // Reset before each attempt so that a timeout from an earlier call cannot suppress
            // this call's callback.
            initTimedOut = false
            handler.postDelayed(loginRunnable, 6000)
            oneKeyLoginManager.init(activity, sanYanSdkAppId) { code, result ->
                handler.removeCallbacks(loginRunnable)
                // Example: a callback at 2s removes the pending runnable while the flag is still
                // false, so code 1022 opens the auth page. A callback at 7s finds the flag already
                // set by the runnable at 6s and returns without navigating again. Any code other
                // than 1022 falls back to the phone page.
                if (initTimedOut) return@init
                if (code == 1022) {
                    LoginServiceUtil.reportSanYanLoginLog("首次登录重新预取号成功，开始拉取授权页", "3")
                    performOneKeyLogin(oneKeyLoginManager)
                } else {
                    LoginServiceUtil.reportSanYanLoginLog("首次登录重新预取号失败", "4")
                    openPhoneNumberLoginPage()
                }
            }
        } else {
            // Not a first login and pre-fetch not ready: no new init is attempted.
            openPhoneNumberLoginPage()
            LoginServiceUtil.reportSanYanLoginLog("非首次登录，预取号失败", "13")
        }
    }

    // 加载超时6s时，直接跳转我们自己的登录页
    private val loginRunnable = Runnable {
        // Set before navigating, so an init callback that arrives later returns early.
        initTimedOut = true
        finishOneKeyLoginAuthActivity()
        openPhoneNumberLoginPage()
    }


    /**
     * 一键登录
     *
     * @param oneKeyLoginManager [OneKeyLoginManager]
     */
    private fun performOneKeyLogin(oneKeyLoginManager: OneKeyLoginManager) {
        // The theme is set before the page is requested, and the action listener is attached
        // afterwards; the theme step also records logBtnText for the result analytics.
        setAuthThemeConfig(oneKeyLoginManager)
        openLoginAuth(oneKeyLoginManager)
        setOnActionListener(oneKeyLoginManager)
    }


    /**
     * 设置授权页面的配置信息
     *
     * @param oneKeyLoginManager [OneKeyLoginManager]
     */
    private fun setAuthThemeConfig(oneKeyLoginManager: OneKeyLoginManager) {
        // The lambda is the "other login method" action: it closes the SDK page, drops its
        // listeners, opens the phone page and records analytics.
        val uiDialogConfig = ConfigUtils.getUiDialogConfig(mActivity) { context, view ->
            finishOneKeyLoginAuthActivity()
            openPhoneNumberLoginPage()
            //其他登录方式
            AppMarKEventUtil.initialize()
                .clickButton("/login/flush", 0, "其他方式登录", "main", 2)
            AppMarKEventUtil.initialize().visitPage("/login/other/way")
            LoginServiceUtil.reportSanYanLoginLog("其他登录方式", "9")
        }
        logBtnText = uiDialogConfig.logBtnText
        oneKeyLoginManager.setAuthThemeConfig(uiDialogConfig, null)
    }

    /**
     * 拉取授权页面
     *
     * @param oneKeyLoginManager [OneKeyLoginManager]
     */
    private fun openLoginAuth(oneKeyLoginManager: OneKeyLoginManager) {
        oneKeyLoginManager.openLoginAuth(false,
            object : OpenLoginAuthListener {
                // Result of opening the page: any code except 1000 closes the SDK page and falls
                // back to the phone page.
                override fun getOpenAuthPageOut(code: Int, result: String) {
                    if (code != 1000) {
                        openPhoneNumberLoginPage()
                        finishOneKeyLoginAuthActivity()
                        val errorStr = "errorCode: $code, errorInfo: $result"
                        LoginServiceUtil.reportSanYanLoginLog("拉取授权页失败:$errorStr", "5")
                    } else {
                        AppMarKEventUtil.initialize().visitPage("/login/flush")
                        LoginServiceUtil.reportSanYanLoginLog("拉取授权页成功", "6")
                    }
                }
            }, { i, s: String ->
                LogProxy.instance().e("---openLoginAuth----", "$i, $s")
                // On 1000 the token from the result JSON is sent to the server; the page is not
                // closed here, and its loading state is cleared in onLoginSucceed or
                // onLoginFailed.
                if (i == 1000) {
                    val loginParams = initLoginParams(s)
                    requestLogin(loginParams)
                    LoginServiceUtil.reportSanYanLoginLog("授权页点击登录", "8")
                     return@openLoginAuth
                }
                // 1011 closes the page and falls back to phone login; other codes are only logged.
                if (i == 1011) {
                    openPhoneNumberLoginPage()
                    finishOneKeyLoginAuthActivity()
                    LoginServiceUtil.reportSanYanLoginLog("授权页点击返回", "7")
                }
            })
    }

    /**
     * 设置授权页回调监听事件
     *
     * @param oneKeyLoginManager [OneKeyLoginManager]
     */
    private fun setOnActionListener(oneKeyLoginManager: OneKeyLoginManager) {
        //授权页回调监听事件
        oneKeyLoginManager.setActionListener { type, code, result ->
            when (type) {
                // This is the only action event handled; every other type or code is ignored.
                3 -> if (code == 0) { //未勾选点击登录，弹出协议弹框
                    showAgreementTipsDialog(oneKeyLoginManager)
                }
            }
        }
    }

    private fun finishOneKeyLoginAuthActivity() {
        // Also drops every listener on the shared manager, so the next attempt registers them
        // again through performOneKeyLogin.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        OneKeyLoginManager.getInstance().removeAllListener()
    }

    /**
     * 显示复选框三个协议的列表弹框
     *
     * @param oneKeyLoginManager [OneKeyLoginManager]
     */
    private fun showAgreementTipsDialog(oneKeyLoginManager: OneKeyLoginManager) {
        val content =
            LoginServiceUtil.getOneKeyLoginPrivacyContent(oneKeyLoginManager, getTopActivity())
        LoginServiceUtil.showAgreementTipsDialog(getTopActivity(), content) {
            // Only the confirm button ticks the checkbox and replays the login click; any other
            // button leaves the checkbox unticked and does not retry.
            if (R.id.bt_bottom_end == it.id) {
                oneKeyLoginManager.setCheckBoxValue(true)
                //点击登录按钮，触发授权页点击登录事件
                oneKeyLoginManager.performLoginClick()
            }
        }
    }

    /**
     * 关闭所有界面跳转登录手机号登录页
     */
    private fun openPhoneNumberLoginPage() {
        // Routes to the login activity in phone-number mode, then closes the welcome page.
        ARouter.getInstance()
            .build("/user_impl/ui/login/login_activity")
            .withString("START_LOGIN_TYPE", "START_LOGIN_PHONE_NUMBER")
            .navigation(mActivity)
        LoginServiceUtil.finishWelcomePage(mActivity)
    }

    /**
     * 初始化登录参数
     *
     * @param result 授权成功callBack返回值
     * @return Map
     */
    private fun initLoginParams(result: String?): Map<String, Any?> {
        val jsonObject: JSONObject
        var token = ""
        try {
            // If parsing throws, the token stays empty and the request is still sent with an empty
            // access_token; JSON without a token also yields an empty string through optString.
            jsonObject = JSONObject(result)
            token = jsonObject.optString("token")
        } catch (e: Exception) {
            LoginServiceUtil.reportSanYanLoginLog("授权业token为空", "10")
        }
        val loginParams = getCommonLoginParams()
        loginParams["access_token"] = token
        return loginParams
    }


    /**
     * 请求登录接口
     *
     * @param loginParams 登录参数
     */
    private fun requestLogin(loginParams: Map<String, Any?>) {
        performRequestLogin(loginParams)
    }

    override fun onLoginSucceed(loginResult: LoginResultBean) {
        // Clears the SDK page's loading state on both success and failure.
        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
        LoginServiceUtil.syncLoginSucceedData(loginResult)
        // A missing uid is marked as user 0, and newUserFlag 1 marks a first login.
        val userId = loginResult.uid?.toLong() ?: 0L
        onClickLoginMarKEvent(loginResult.newUserFlag == 1, true, userId)
        LoginServiceUtil.reportSanYanLoginLog("一键登录成功", "11")
    }

    override fun onLoginFailed(failedMsg: String) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(false)
        // An empty message shows no toast, but the analytics and the report still run.
        if (failedMsg.isNotEmpty()) {
            JgjCommonToast.instance()
                .showShortToast(getTopActivity(), failedMsg, -2)
        }
        onClickLoginMarKEvent(false, false, 0)
        LoginServiceUtil.reportSanYanLoginLog("登录失败: $failedMsg", "14","1")
    }

    private fun onClickLoginMarKEvent(isFirst: Boolean, result: Boolean, userId: Long) {
        LoginServiceUtil.markEvent(
            "/login/flush",
            1,
            isFirst,
            result,
            userId,
            logBtnText ?: ConfigUtils.getOneKeyLogBtnText()
        )
    }

    /**
     * 登录类型
     *
     *  1: 手机号登录.
     *  2: 一键登录.
     */
    override fun loginServiceType(): Int = 2
}
