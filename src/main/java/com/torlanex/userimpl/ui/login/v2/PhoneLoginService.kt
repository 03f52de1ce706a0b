/*
 * Runs login by phone number and verification code. performLogin converts the caller's map into
 * the common request map and sends it through performRequestLogin, with an activity-bound loading
 * transformer when possible. The analytics title captured while building the params is reused by
 * onLoginSucceed and onLoginFailed to mark the result.
 */
package com.torlanex.userimpl.ui.login.v2

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.processor.ActivityLoadingCountProcessor
import com.jz.scaffold.keel.transformer.LoadingCountProcessTransformer
import com.jz.scaffold.popup.toast.JgjCommonToast

/**
 * description: 手机号登录
 */
internal class PhoneLoginService : AbstractLoginService() {
    /**
     * Title for the result analytics; it stays null until the first performLogin with params, and
     * while it is null or empty no event is sent.
     */
    private var mMarkEventTitle: String? = null

    /**
     * 执行登录
     *
     * @param activity The android [Activity].
     * @param loginParams The login parameters.
     */
    override fun performLogin(activity: Activity, loginParams: Map<String?, Any?>?) {
        super.performLogin(activity, loginParams)
        // Null or empty params send no request and leave mMarkEventTitle unchanged.
        if (loginParams.isNullOrEmpty()) {
            return
        }
        // Shadows the raw parameter with the converted map, so only the normalised keys are sent.
        val loginParams = initLoginParams(loginParams)
        requestLogin(loginParams)
    }

    /**
     * 初始化登录参数
     *
     * @param loginParams 登录参数
     * @return Map
     */
    private fun initLoginParams(loginParams: Map<String?, Any?>): Map<String, Any?> {
        //标识点击事件的title
        this.mMarkEventTitle = loginParams["markEventTitle"].toString()
        val resultMap = getCommonLoginParams()
        // A missing phone number or code is sent as an empty string rather than dropped.
        resultMap["telph"] = loginParams["phoneNum"] ?: ""
        resultMap["vcode"] = loginParams["verificationCode"] ?: ""
        val role: String = LoginServiceUtil.getRole()
        // A non-numeric role such as "abc" is sent as 0, while "2" is sent as 2.
        resultMap["role"] = role.toIntOrNull() ?: 0
        val inviteCode: String = LoginServiceUtil.getInviteCode()
        // invite_code and unionId are added only when non-empty, so blank values for them are
        // never sent.
        if (inviteCode.isNotEmpty()) {
            resultMap["invite_code"] = inviteCode
        }
        loginParams["unionId"]?.toString()?.let {
            if(it.isNotEmpty())
                resultMap["unionId"] = it
        }

        return resultMap
    }


    /**
     * 请求登录
     *
     * @param loginParams 登录参数
     */
    private fun requestLogin(loginParams: Map<String, Any?>) {
        // Loading is counted against the activity lifecycle only when mActivity is a
        // LifecycleOwner; otherwise no transformer is passed.
        val loadingCountTransformer = if (mActivity is LifecycleOwner){
            LoadingCountProcessTransformer<RespRoot<LoginResultBean>>(ActivityLoadingCountProcessor(mActivity, mActivity as LifecycleOwner))
      }else null
        performRequestLogin(loginParams, loadingCountTransformer)
    }

    override fun onLoginSucceed(loginResult: LoginResultBean) {
        LoginServiceUtil.syncLoginSucceedData(loginResult)
        val isFrist = loginResult.newUserFlag == 1
        // A missing uid is marked as user 0.
        val userId = loginResult.uid?.toLong() ?: 0L
        onClickLoginMarKEvent(isFrist, true, userId)
        LoginServiceUtil.reportSanYanLoginLog("其他方式登录成功", "12")
    }

    override fun onLoginFailed(failedMsg: String) {
        if (failedMsg.isNotEmpty()) {
            JgjCommonToast.instance().showShortToast(mActivity, failedMsg, -2)
        }
        // Failure is marked with the default user id 0.
        onClickLoginMarKEvent(false, false)
        LoginServiceUtil.reportSanYanLoginLog("登录失败: $failedMsg", "14","0")
    }


    private fun onClickLoginMarKEvent(isFirst: Boolean, result: Boolean, userId: Long = 0) {
        val eventTitle = mMarkEventTitle

        if (eventTitle.isNullOrEmpty()) {
            return
        }
        LoginServiceUtil.markEvent("/login/mobile", 2, isFirst, result, userId, eventTitle)
    }

    /**
     * 登录类型 1: 手机号登录. 2: 一键登录.
     */
    override fun loginServiceType(): Int = 1
}
