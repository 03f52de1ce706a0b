/*
 * Runs the server request behind every login strategy. A subclass calls performLogin to store the
 * activity, builds its parameters starting from getCommonLoginParams, then calls
 * performRequestLogin. That method sends the request, switches to the main thread and routes the
 * response into the abstract onLoginSucceed or onLoginFailed. Only one request subscription is
 * kept at a time: each new request disposes the previous one, and onDestroy disposes the last one.
 * The result callback set through onResultCallback is only stored here, in mResultCallback.
 */
package com.torlanex.userimpl.ui.login.v2

import android.app.Activity

import androidx.collection.ArrayMap

import com.torlanex.userimpl.repo.LoginRepository
import com.jz.basic.json.JsonProxy
import com.jz.common.AppGlobal
import com.jz.common.mamanger.LinkSkipSourceManager
import com.jz.common.utils.TokenLogReportHelper
import com.jz.common.utils.oaid.OAIDHelper
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

/**
 * 登录服务抽象类，根据登录方式分别重写：
 * <p>
 * 1. {@link #performLogin(Activity, Map)}:执行登录逻辑，分别对单独的登录业务做对应的处理;
 * 2. {@link #onLoginSucceed(LoginResultBean)}:处理登录接口返回的数据源成功的逻辑
 * 3. {@link #onLoginFailed(String)}:处理登录接口返回的数据源失败的逻辑
 */
abstract class AbstractLoginService : ILoginServiceStrategy {

    /**
     * 当前Activity
     */
    internal var mActivity: Activity? = null

    /**
     * 对外回调使用的回调
     */
    internal var mResultCallback: ((Map<String, Any?>) -> Unit)? = null

    /**
     * Subscription of the latest login request. performRequestLogin replaces it on each call and
     * onDestroy disposes it, so a response that arrives after teardown does not reach the success
     * or failure handlers.
     */
    private var mDisposable: Disposable? = null

    override fun onDestroy() {
        mDisposable?.dispose()
    }


    override fun onResultCallback(resultCallback: (Map<String, Any?>) -> Unit) {
        mResultCallback = resultCallback
    }

    override fun performLogin(activity: Activity, loginParams: Map<String?, Any?>?) {
        // The base implementation only records the activity in mActivity and sends no request; the
        // subclass decides when to call performRequestLogin.
        mActivity = WeakReference(activity).get()
    }

    /**
     * 组装登陆接口的基础参数
     */
    protected fun getCommonLoginParams(): MutableMap<String, Any?> {
        // login_mode comes from the concrete strategy's loginServiceType(), so each subclass tags
        // the request with its own mode without extra code.
        val argMap: MutableMap<String, Any?> = ArrayMap()
        argMap["login_mode"] = loginServiceType() // 登录模式
        argMap["device_token"] = OAIDHelper.get().oaid//设备标识token
        argMap["oaid"] = OAIDHelper.get().unencryptedOaid//用户OAID字符串
        //传递操作下载的参数信息，会随着聚合页的跳转传递进来
        val externalResult = LinkSkipSourceManager.getSource()
        // operation_source is added only when the source is non-empty, so the key is left out of
        // the request instead of being sent as an empty value.
        if (externalResult.isNotEmpty()) {
            argMap["operation_source"] = externalResult
        }
        return argMap
    }

    /**
     * 执行请求登录
     */
    open fun performRequestLogin(params: Map<String, Any?>, transformer: LoadingCountProcessTransformer<RespRoot<LoginResultBean>>? = null) {
        // Cancels any request still in flight before starting a new one, so only the most recent
        // request's result reaches the handlers.
        mDisposable?.dispose()
        var observable = LoginRepository()
            .performLogin(params).observeOn(AndroidSchedulers.mainThread())
        // The optional transformer is applied after the switch to the main thread; when it is null
        // the stream is used unchanged.
        observable = transformer?.run { observable.compose(this) } ?: observable
        mDisposable = observable.subscribe({ bean ->
            if (bean.success()) {
                val resultBean = bean.data
                // A success response whose data is null is still treated as a failure and reported
                // with the generic retry message.
                if (resultBean != null) {
                    TokenLogReportHelper.sendLoginInfoLog(JsonProxy.instance().toJson(resultBean)) // 上报token日志
                    onLoginSucceed(resultBean)
                } else {
                    val failedMsg = "登录异常，请重新登录"
                    onLoginFailed(failedMsg)
                }
            } else {
                val failedMsg: String
                // For the two account-state codes a dialog explains the problem and onLoginFailed
                // receives an empty message. For example, code 10105 shows the account-exception
                // dialog and passes "". Every other code forwards the server's msg.
                when (bean.code) {
                    LoginServiceUtil.ACCOUNT_LOGGING_OUT_CODE -> {//账号注销申请中
                        failedMsg = ""
                        LoginServiceUtil.showAccountLoggingOutTipsDialog(getTopActivity())
                    }
                    LoginServiceUtil.ACCOUNT_DISABLED_CODE -> {//账号永久封号
                        failedMsg = ""
                        LoginServiceUtil.showAccountExceptionTipsDialog(getTopActivity())
                    }
                    else -> {
                        failedMsg = bean.msg
                    }
                }
                onLoginFailed(failedMsg)
            }
        }) {
            val failedMsg = "登录异常，请重新登录"
            onLoginFailed(failedMsg)
        }
    }


    /**
     * 获取顶层的Activity
     */
    protected fun getTopActivity(): Activity? = WeakReference(AppGlobal.instance.topActivityOfStack).get()

    /**
     * 登录失败的处理
     *
     * @param failedMsg
     */
    abstract fun onLoginFailed(failedMsg: String)

    /**
     * 登录成功的处理
     *
     * @param loginResult
     */
    abstract fun onLoginSucceed(loginResult: LoginResultBean)
}
