/*
 * Runs the app's login entry points from one singleton: a social sign-in check through UMShareAPI,
 * and the Shanyan one-key login flow that falls back to the phone-number login page.
 * startOneKeyLogin initialises the SDK when needed, under a six-second timeout posted on a
 * main-thread handler. onOneKeyLogin then configures and opens the auth page, and
 * dealLoginTransaction exchanges the token it returns with the backend. A successful exchange
 * syncs user data through ILoginService and resets grayscale headers. A failed init or page open,
 * result 1011 and the timeout all fall back to openPhoneNumberLoginPage, and dialogs handle banned
 * accounts, agreement consent and a re-prompt to get the phone number.
 */
package com.torlanex.userimpl.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.google.gson.Gson
import com.torlanex.userimpl.ui.login.LoginApi
import com.torlanex.userimpl.ui.login.v2.LoginServiceUtil
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.network.ApiManager
import com.jz.basic.tools.CharSequenceTools
import com.jz.basic.tools.DisplayUtils
import com.jz.common.AppGlobal
import com.jz.common.compat.service.ILoginService
import com.jz.common.compat.util.MobLinkSceneUtil
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.net.ApiGrayscaleTester
import com.jz.common.utils.CallPhoneUtils
import com.jz.common.utils.ErrorLogReportHelper
import com.jz.common.utils.LogProducerUtil
import com.jz.common.utils.oaid.OAIDHelper
import com.jz.scaffold.getThemeColor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.popup.toast.JgjCommonToast
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.userimpl.R
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

object LoginUtil {
    /**
     * Null until configShanYanSDKAppId runs, and passed unchanged to the SDK init in
     * startOneKeyLogin, so configure it before the first one-key login.
     */
    private var shanYanSDKAppId: String? = null

    /**
     * 配置闪验SDK appId
     */
    @JvmStatic
    fun configShanYanSDKAppId(shanYanSDKAppId: String) {
        this.shanYanSDKAppId = shanYanSDKAppId
    }

    /**
     * 微信登录
     */
    fun sendWXLogin(context: Activity?) {
        // If the WEIXIN platform is not installed, a toast is shown and no authorization is
        // started.
        if (!UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
            JgjCommonToast.instance().showShortToast(context, "未检测到“微信”应用，请通过手机号登录", -2)
            return
        }
        // Each callback only writes a line under the WXLogin tag.
        UMShareAPI.get(context).doOauthVerify(context, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                Log.i("WXLogin", "onStart")
            }

            override fun onComplete(
                share_media: SHARE_MEDIA,
                i: Int,
                map: Map<String, String>
            ) {
                Log.i("WXLogin", "onComplete")
            }

            override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                Log.i("WXLogin", "onError=$throwable")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                Log.i("WXLogin", "onCancel")
            }
        })
    }

    /**
     * 闪验一键登录
     */
    fun startOneKeyLogin(activity: Activity) {
        val oneKeyLoginManager = OneKeyLoginManager.getInstance()
        val cur = AppGlobal.instance.topActivityOfStack
        // preIntStatus true means the SDK is ready, so the auth page opens at once. Otherwise init
        // runs only when firstLoginSign is true; when it is false the user goes straight to the
        // phone-number page.
        if (!oneKeyLoginManager.preIntStatus) {
            if (firstLoginSign){
                // Starts the timeout before init. If init answers within 6000 ms, its callback
                // removes loginRunnable. Otherwise loginRunnable closes the auth page and opens
                // the phone-number page.
                handler.postDelayed(loginRunnable, 6000L)
                OneKeyLoginManager.getInstance().init(activity, shanYanSDKAppId) { code, result ->
                    handler.removeCallbacks(loginRunnable)

                    // Only code 1022 goes on to the auth page. Any other code logs the SDK result
                    // text (empty when blank) with the code and falls back to phone login.
                    if (code == 1022) {
                        onOneKeyLogin(activity, oneKeyLoginManager,false)
                    } else {
                        reportOneKeyLoginLog("无法获取到手机号~(second)" + if (TextUtils.isEmpty(result)) "" else result, code)
                        openPhoneNumberLoginPage(activity)
                    }
                }
            }else{
                openPhoneNumberLoginPage(activity)
            }
        } else {
            onOneKeyLogin(activity, oneKeyLoginManager,false)
        }
    }

    /**
     * 一键登陆
     */
    private fun onOneKeyLogin(activity: Activity, manager: OneKeyLoginManager, isShowAgentToast: Boolean) {
        // The custom view handler serves the "other login way" action. It closes the auth page,
        // routes to the phone-number login activity and records click, visit and log events.
        manager.setAuthThemeConfig(ConfigUtils.getUiDialogConfig(activity
        ) { context, view ->
            OneKeyLoginManager.getInstance().finishAuthActivity()
            ARouter.getInstance().build("/user_impl/ui/login/login_activity")
                .withString("START_LOGIN_TYPE","START_LOGIN_PHONE_NUMBER")
                .navigation(activity)
            AppMarKEventUtil.initialize().clickButton("/login/flush", 0, "其他方式登录", "main", 2)
            //连接验证其他登录方式
            AppMarKEventUtil.initialize().visitPage("/login/other/way")
            reportOneKeyLoginLog("其他登录方式")
        }, null)

        // The first callback reports whether the auth page opened: 1000 records a visit, any other
        // code falls back to phone login and closes the page. The second callback carries the
        // login-button result into dealLoginTransaction.
        manager.openLoginAuth(
            false, { code, result ->
                when (code) {
                    1000 -> {
                        //连接验证一键登录页面
                        AppMarKEventUtil.initialize().visitPage("/login/flush")
                        reportOneKeyLoginLog("/login/flush")
                    }
                    else -> {
                        openPhoneNumberLoginPage(activity)
                        OneKeyLoginManager.getInstance().finishAuthActivity()
                        reportOneKeyLoginLog("无法获取到手机号~", code)
                    }
                }
            }
        ) { code, result ->
            dealLoginTransaction(activity, code, result)
        }
        // Only action 3 with status 0 shows the agreement hint dialog; every other action is
        // ignored.
        manager.setActionListener { action, status, msgCode ->
            if (action == 3 && status == 0) {
                showHintDialog(manager)
            }
        }
    }

    /**
     * 交易登陆
     */
    private fun dealLoginTransaction(activity: Activity, code: Int, result: String) {
        when (code) {
            // Code 1000 carries a JSON result whose "token" is sent to flashLoginNew. Result 1011
            // falls back to phone login, and any other code does nothing here.
            1000 -> try {
                val `object` = JSONObject(result)
                val accessToken = `object`.getString("token")
                // An empty token ends handling without a request.
                if (accessToken.isNullOrEmpty()) return
                val params = HashMap<String, Any>()

                // The role is read from the "jlongg" store with a default of "0". Both the
                // encrypted and the raw OAID are sent.
                params["role"] = DataStoreProxy.instance().getValue(
                    "ROLETYPE",
                    "0",
                    "jlongg"
                )
                params["device_token"] = OAIDHelper.get().oaid
                params["oaid"] = OAIDHelper.get().unencryptedOaid
                // invite_code is added only when an invite code exists.
                MobLinkSceneUtil.getInviteCode()?.let {
                    params["invite_code"] = it
                }
                params["accessToken"] = `object`.getString("token")
                // subscribeOn(io) with no observeOn, so doFinally and both subscribe lambdas run
                // off the main thread. That is why UI work below is posted to the main looper or
                // wrapped in runOnUiThread.
                ApiManager.getAnnotationApiService(LoginApi::class.java)
                    .flashLoginNew(params)
                    .subscribeOn(Schedulers.io())
                    .doFinally {
                        // Runs after success or error and hides the SDK loading indicator in both
                        // cases.
                        Handler(Looper.getMainLooper()).post { OneKeyLoginManager.getInstance().setLoadingVisibility(false) }
                    }
                    .subscribe(
                        {
                            if (it.success()) {
                                val loginService = ServiceHelper.getServiceProvider(ILoginService::class.java)
                                // The response data is handed to the login service as JSON; if no
                                // provider is registered, nothing is synced.
                                loginService?.syncData(Gson().toJson(it.data))
                                // Records a successful login, with is_new == 1 marking a new user.
                                // The label depends on firstLoginSign.
                                AppMarKEventUtil.initialize().clickLogin(
                                    "/login/flush",
                                    1,
                                    it.data!!.is_new == 1,
                                    true,
                                    it.data!!.uid.toLong(),
                                    if(firstLoginSign) "登录并获开工豆" else "一键登录")
                                    // Grayscale header failures are caught here, so they never
                                    // change the login outcome.
                                    try {
                                        val gary = HashMap<String,Any>()
                                        // Null items and null keys are skipped. A repeated key
                                        // keeps the last value, since the HashMap overwrites it.
                                        it.data?.apiGaryKVS?.forEach { item->
                                            if (item==null)return@forEach
                                            if (item.key==null)return@forEach
                                            gary[item.key!!] = item.value
                                        }
                                        ApiGrayscaleTester.getSInstance().resetHeader(gary)
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                    }

                            } else {
                                // A disabled-account code shows the ban dialog. Any other failure
                                // toasts the server's msg on the top activity.
                                if (it.code == LoginServiceUtil.ACCOUNT_DISABLED_CODE){ //账号被冻结
                                    AppGlobal.instance.topActivityOfStack?.runOnUiThread {
                                        showAccountExceptionHintDialog(AppGlobal.instance.topActivityOfStack)
                                    }
                                }else{
                                    AppGlobal.instance.topActivityOfStack?.runOnUiThread {
                                        JgjCommonToast.instance().showShortToast(
                                            AppGlobal.instance.topActivityOfStack,
                                            it.msg, -2
                                        )
                                    }
                                }
                                // Every unsuccessful response is recorded as a failed login with
                                // uid 0.
                                AppMarKEventUtil.initialize().clickLogin(
                                    "/login/flush",
                                    1,
                                    false,
                                    false,
                                    0L,
                                    if(firstLoginSign) "登录并获开工豆" else "一键登录")
                            }
                        },
                        {
                            // A request error, such as a network failure, shows a generic toast
                            // and records a failed login. It does not fall back to phone login.
                            AppGlobal.instance.topActivityOfStack?.runOnUiThread {
                                JgjCommonToast.instance().showShortToast(
                                    AppGlobal.instance.topActivityOfStack,
                                    "登录异常，请重新登录", -2
                                )
                            }
                            AppMarKEventUtil.initialize().clickLogin(
                                "/login/flush",
                                1,
                                false,
                                false,
                                0L,
                                if(firstLoginSign) "登录并获开工豆" else "一键登录")
                        }
                    )
            } catch (e: JSONException) {
                // A malformed result JSON sends no request, so the loading indicator is hidden
                // here instead of in doFinally.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                e.fillInStackTrace()
            }
            1011 -> {
                openPhoneNumberLoginPage(activity)
                OneKeyLoginManager.getInstance().finishAuthActivity()
                reportOneKeyLoginLog("返回键")
            }
        }
    }

    /**
     * 跳转手机号登录页面
     */
    private fun openPhoneNumberLoginPage(activity: Activity?) {
        // Uses the same route and START_LOGIN_TYPE extra as the "other login way" handler in
        // onOneKeyLogin.
        ARouter.getInstance().build("/user_impl/ui/login/login_activity")
            .withString("START_LOGIN_TYPE","START_LOGIN_PHONE_NUMBER")
            .navigation(activity)
        // Finishes the welcome page through ILoginService after navigating; with no provider, the
        // call is skipped.
        finishWelcomePage(activity)
    }

    /**
     * 关闭欢迎页
     */
    private fun finishWelcomePage(activity: Activity?) {
        val loginService = ServiceHelper.getServiceProvider(ILoginService::class.java)
        loginService?.finishWelcomePage(activity)
    }

    /**
     * 账号异常提示
     */
    private fun showAccountExceptionHintDialog(activity: Activity?) {
        // With no activity, no dialog is shown.
        if (activity == null) return
        TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(activity)
        }
            .setContentText("当前账号已被永久封号，若有疑问请联系客服了解详情")
            .setBottomStartBtText(tintWeakColor("取消", activity))
            .setBottomEndBtText(tintPrimaryColor("联系客服", activity))
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { popupWindow, view ->
                popupWindow.dismissPopup()
                // Only the end button dials the configured customer-service number. Both buttons
                // dismiss the dialog first.
                if (view.id == com.jz.userimpl.R.id.bt_bottom_end) {
                    CallPhoneUtils.callPhone(activity, SetupConfigManager.getCustomTelConfig())
                }
            }
            .build()
            .show()
    }

    /**
     * 获取手机号弹窗
     */
    fun showGetPhoneNumberHintDialog() {
        val topActivity = AppGlobal.instance.topActivityOfStack
        // Not shown when no activity is on top, or when the one-key auth page itself is on top.
        if (topActivity == null || topActivity is ShanYanOneKeyActivity) return
        AppMarKEventUtil.initialize().showGetPhoneNumberModel("/find/work", "获取手机号快速登录", "popup")

        TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(topActivity)
        }
            .setContentText("获取手机号可快速登录")
            .setBottomStartBtText(tintWeakColor("不获取", topActivity))
            .setBottomEndBtText(tintPrimaryColor("立即获取", topActivity))
            .setTitleText("温馨提示")
            .hideCloseBtn(true)
            .setCancelableOnTouchOutside(false)
            .setCancelable(false)
            .setOnDialogViewClickListener { popupWindow, view ->
                popupWindow.dismissPopup()
                // Both buttons record a click, with 2 for the start button and 1 for the end
                // button. Only the end button relaunches one-key login.
                if (view.id == com.jz.userimpl.R.id.bt_bottom_start) {
                    AppMarKEventUtil.initialize().clickButton("/find/work", "获取手机号快速登录", "popup", 2)
                } else if (view.id == com.jz.userimpl.R.id.bt_bottom_end) {
                    AppMarKEventUtil.initialize().clickButton("/find/work", "获取手机号快速登录", "popup", 1)
                    againStartOneKeyLogin(topActivity)
                }
            }
            .build()
            .show()
    }

    /**
     * 再次拉起一键登录
     */
    private fun againStartOneKeyLogin(activity: Activity) {
        val cur = AppGlobal.instance.topActivityOfStack
        val allUIConfig = OneKeyLoginManager.getInstance()
        // Unlike startOneKeyLogin, this path uses getPhoneInfo instead of init. On a code other
        // than 1022 it only toasts and does not open the phone-number page.
        if (allUIConfig.preIntStatus) {
            onOneKeyLogin(activity, allUIConfig,true)
        } else {
            allUIConfig.getPhoneInfo { code, result ->
                if (code == 1022) {
                    onOneKeyLogin(activity, allUIConfig,true)
                } else {
                    JgjCommonToast.instance().showShortToast(activity, "无法获取到手机号~", -2)
                }
            }
        }
    }

    /**
     * 提示一键登录自定义数据框样式
     */
    private fun showHintDialog(loginManager: OneKeyLoginManager) {
        // With no top activity the dialog is skipped and the agreement box stays unticked.
        val activity = AppGlobal.instance.topActivityOfStack ?: return
        val btTxt: Context = activity
        // The span target is the whole label, so all of "同意并继续" gets the theme's colorPrimary at
        // 22sp.
        val s = CharSequenceTools.setSpansToFirstTarget(
            "同意并继续", "同意并继续", arrayOf<Any?>(
                ForegroundColorSpan(
                    getThemeColor(
                        btTxt,
                        com.jz.scaffold.R.attr.colorPrimary
                    )
                ),
                AbsoluteSizeSpan(DisplayUtils.sp2px(btTxt, 22))
            )
        )
        // The agreement text puts the app_name string resource inside the first pair of title
        // marks.
        var txt = "阅读并同意《"
        txt += activity.resources.getString(com.jz.userimpl.R.string.app_name)
        txt += "用户服务协议》及《隐私协议》后可以继续登录"

        TextContentDoubleUnfilledBtWctDialog.Builder {
            TextContentDoubleUnfilledBtWctDialog(activity)
        }
            .setContentText(txt)
            .setBottomStartBtText(tintWeakColor("取消", btTxt))
            .setBottomEndBtText(s)
            .setTitleText("温馨提示")
            .setOnDialogViewClickListener { tw, view ->
                tw.dismissPopup()
                // Only "同意并继续" ticks the agreement box; "取消" leaves it as it was.
                if (view.id == com.jz.userimpl.R.id.bt_bottom_end){
                    // Ticks the SDK's agreement box before any retry of the login button.
                    loginManager.setCheckBoxValue(true)
                    // When the auth page is on top, clicking its one-key button carries on the
                    // login without a second tap. The view lookup runs on the UI thread, and a
                    // missing view is skipped.
                    if (activity is ShanYanOneKeyActivity){
                        activity.runOnUiThread {
                            val btnOneKey = activity.findViewById<View>(com.chuanglan.shanyan_sdk.R.id.shanyan_view_bt_one_key_login)
                            btnOneKey?.performClick()
                        }
                    }
                }
            }
            .build()
            .show()
    }

    private fun isLogin(): Boolean {
        return UserManager.isLogin()
    }

    /**
     * A main-looper handler, so loginRunnable touches the SDK page and navigation on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The init timeout fallback. It is posted in startOneKeyLogin and removed when init answers.
     */
    private val loginRunnable = Runnable {
        OneKeyLoginManager.getInstance().finishAuthActivity()
        openPhoneNumberLoginPage(AppGlobal.instance.topActivityOfStack)
    }

    /**
     * Read from the "jlongg" store on every access, defaulting to true, so a missing key counts as
     * a first login. It decides whether startOneKeyLogin initialises the SDK and which label the
     * login events carry.
     */
    private val firstLoginSign : Boolean
        get() {
            return DataStoreProxy.instance().getValue("package_first_login_sign",true,"jlongg")
        }

    /**
     * 记录闪验SDK日志
     */
    @JvmStatic
    fun reportOneKeyLoginLog(errorInfo: String,errorCode: Int) {
        // Error-level report that keeps the SDK result code beside the message.
        ErrorLogReportHelper.sendErrorLog("one_key_login",errorCode, errorInfo)
    }

    /**
     * 记录闪验SDK日志
     */
    @JvmStatic
    fun reportOneKeyLoginLog(actionInfo: String) {
        // Info-level action log. It is skipped silently while the log producer has no client.
        if (LogProducerUtil.getInstance().client == null)return
        LogProducerUtil.getInstance()
            .setLevel(LogProducerUtil.LogLevel.INFO)
            .putContent("event","one_key_login_actions")
            .putContent("actionInfo", actionInfo)
            .sendLog()
    }

}
