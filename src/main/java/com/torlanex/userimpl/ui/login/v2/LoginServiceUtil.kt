/*
 * Provides stateless helpers shared by the login strategies. AbstractLoginService compares
 * response codes with the two status constants here and opens the matching account dialogs. Other
 * helpers hand a successful login result to the registered ILoginService provider, set grayscale
 * request headers, build the one-key privacy text, and send event and error logs. Every dialog is
 * built with the same two-button builder and dismisses itself before acting on the clicked view's
 * id. Each helper returns early or does nothing when its context, activity or service provider is
 * missing.
 */
package com.torlanex.userimpl.ui.login.v2

import android.app.Activity
import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.collection.ArrayMap

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.torlanex.userimpl.ui.login.LoginStatus
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.json.JsonProxy
import com.jz.basic.popup.TaggedPopup
import com.jz.basic.tools.CharSequenceTools
import com.jz.basic.tools.DisplayUtils
import com.jz.basic.tools.date.DateUtils
import com.jz.common.compat.service.ILoginService
import com.jz.common.compat.util.MobLinkSceneUtil
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.net.ApiGrayscaleTester
import com.jz.common.utils.CallPhoneUtils
import com.jz.common.utils.ErrorLogReportHelper
import com.jz.common.utils.LogConfig
import com.jz.common.utils.LogProducerUtil
import com.jz.scaffold.getThemeColor
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.dialog.TextContentDoubleUnfilledBtWctDialog
import com.jz.scaffold.tintPrimaryColor
import com.jz.scaffold.tintWeakColor
import com.jz.userimpl.R

import org.json.JSONObject

object LoginServiceUtil {

    /**
     * 账号永久封号的状态码
     */
    const val ACCOUNT_DISABLED_CODE = 10105

    /**
     * 账号注销申请中的状态码
     */
    const val ACCOUNT_LOGGING_OUT_CODE = 10037

    /**
     * 获取应用使用的角色
     *
     *  ROLETYPE： 主页切换角色的key值
     *
     * @return 角色类型
     */
    fun getRole(): String =
        DataStoreProxy.instance().getValue("ROLETYPE", "0", "jlongg")

    /**
     * 获取邀请码
     *
     * @return
     */
    fun getInviteCode(): String =
        MobLinkSceneUtil.getInviteCode() ?: ""


    /**
     * 同步登录数据
     *
     * @param loginResultBean
     */
    fun syncLoginSucceedData(loginResultBean: LoginResultBean) {
        // Serializes the whole result bean to JSON and passes it to the provider. If no
        // ILoginService provider is registered, the login data is simply not synced.
        val loginService = ServiceHelper.getServiceProvider(ILoginService::class.java)
        if (loginService != null) {
            // 更新本地用户信息
            val userJsonData = JsonProxy.instance().toJson(loginResultBean)
            loginService.syncData(userJsonData)
        }
    }

    /**
     * 登录之后关闭启动广告页
     *
     * @param activity
     */
    fun finishWelcomePage(activity: Activity?) {
        val loginService = ServiceHelper.getServiceProvider(ILoginService::class.java)
        loginService?.finishWelcomePage(activity)
    }

    /**
     * 传递给后台的灰度字段
     *
     * @param apiGaryKVS
     */
    fun resetHeader(apiGaryKVS: List<LoginStatus.ApiGaryKV>?) {
        // Any exception while building or applying the headers is printed and swallowed, so a
        // grayscale failure does not interrupt the login flow.
        try {
            val argMap: MutableMap<String, Any?> = ArrayMap()
            // Entries with a null or empty key are dropped, while null values are kept. For
            // example, keys a, null and "" with values 1, 2 and 3 give the map {a=1}.
            apiGaryKVS?.filterNot { it.key.isNullOrEmpty() }?.forEach { argMap[it.key!!] = it.value }
            ApiGrayscaleTester.sInstance.resetHeader(argMap)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 获取闪验一键登录的隐私条款项
     *
     * @param activity
     * @return
     */
    fun getOneKeyLoginPrivacyContent(oneKeyLoginManager: OneKeyLoginManager, activity: Activity?): String {
        // Without an application context the operator info cannot be queried, so the empty string
        // signals that there is no privacy text.
        if (activity?.applicationContext == null) {
            return ""
        }
        var privacy = ""
        try {
            // Reads protocolName from the operator info JSON. Malformed JSON or a failed query is
            // ignored and leaves privacy empty, which makes the method return "".
            privacy = JSONObject(oneKeyLoginManager.getOperatorInfo(activity.applicationContext)).optString("protocolName")
        } catch (ignored: Exception) {
        }
        if (privacy.isNullOrEmpty()) {
            return ""
        }
        // The operator's protocol name is wrapped in 《》 ahead of the two fixed agreements,
        // followed by the app name taken from resources. For example, protocol name P and app name
        // A give 阅读并同意《P》《隐私协议》及《用户服务协议》以及授权AAPP获取本机号码后可以继续登录.
        privacy = "阅读并同意《" + privacy + "》《隐私协议》及《用户服务协议》以及授权" + activity.resources.getString(R.string.app_name) + "APP获取本机号码后可以继续登录"
        return privacy
    }

    /**
     * 显示阅读协议提示
     *
     * @param context
     */
    fun showAgreementTipsDialog(context: Context?, tipsContent: String?, dialogViewClickListener: (View) -> Unit) {
        if (null == context) {
            return
        }
        // A null or empty tipsContent falls back to a default agreement sentence built around the
        // app name.
        val content: String = tipsContent.takeIf { it.isNullOrEmpty().not() }
            ?: ("阅读并同意" + context.resources.getString(R.string.app_name)
                    + "《隐私协议》及《用户服务协议》" + "后可以继续登录")
        val title = "欢迎使用" + context.resources.getString(R.string.app_name)
        // The spans go on the first occurrence of the target inside the text; because target and
        // text are the same here, the whole button gets the primary color and the 22sp size.
        val btText: CharSequence = CharSequenceTools.setSpansToFirstTarget(
            "同意并继续", "同意并继续",
            ForegroundColorSpan(context.getThemeColor(com.jz.scaffold.R.attr.colorPrimary)),
            AbsoluteSizeSpan(DisplayUtils.sp2px(context, 22))
        )
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
            .setContentText(content)
            .setBottomStartBtText("取消".tintWeakColor(context))
            .setBottomEndBtText(btText)
            .setTitleText(title)
            .setOnDialogViewClickListener { popup: TaggedPopup, v: View ->
                popup.dismissPopup()
                // The caller's listener receives every button click after the dialog is dismissed,
                // so it must tell the buttons apart by view id itself.
                dialogViewClickListener(v)
            }
            .build()
            .show()
    }

    /**
     * 包含账号异常处理的提示
     *
     * @param context
     */
    fun showAccountExceptionTipsDialog(context: Context?, dialogViewClickListener: ((View) -> Unit)? = null) {
        if (null == context) {
            return
        }
        val content = "当前账号已被永久封号，若有疑问请联系客服了解详情"
        val title = "温馨提示"
        val bottomStartBtText = "取消".tintWeakColor(context)
        val bottomEndBtText = "联系客服".tintPrimaryColor(context)
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
            .setContentText(content)
            .setBottomStartBtText(bottomStartBtText)
            .setBottomEndBtText(bottomEndBtText)
            .setTitleText(title)
            .setOnDialogViewClickListener { popup: TaggedPopup, v: View ->
                popup.dismissPopup()
                // A supplied listener replaces the default action entirely. Without one, only the
                // end button ("联系客服") dials the configured customer-service number, and the cancel
                // button just dismisses.
                dialogViewClickListener?.invoke(v) ?: run {
                    if (v.id == R.id.bt_bottom_end) {
                        CallPhoneUtils.callPhone(context, SetupConfigManager.getCustomTelConfig())
                    }
                }
            }
            .build()
            .show()
    }

    /**
     * 弹出账号注销提示弹窗
     *
     * @param context
     */
    fun showAccountLoggingOutTipsDialog(context: Context?) {
        if (null == context) {
            return
        }
        val content = "该账号已申请注销，审核期间不能登录使用。如有疑问，请联系客服"
        val title = "温馨提示"
        val bottomStartBtText = "联系客服".tintWeakColor(context)
        val bottomEndBtText = "知道了".tintPrimaryColor(context)
        TextContentDoubleUnfilledBtWctDialog.Builder { TextContentDoubleUnfilledBtWctDialog(context) }
            .setContentText(content)
            .setBottomStartBtText(bottomStartBtText)
            .setBottomEndBtText(bottomEndBtText)
            .setTitleText(title)
            .setOnDialogViewClickListener { popup: TaggedPopup, v: View ->
                popup.dismissPopup()
                // Here the start button is "联系客服" and dials the number, while the end button only
                // dismisses; this is the reverse of the account-exception dialog.
                if (v.id == R.id.bt_bottom_start) {
                    CallPhoneUtils.callPhone(context, SetupConfigManager.getCustomTelConfig())
                }
            }
            .build()
            .show()
    }

    // 埋点数据
    fun markEvent(page: String?, type: Int, isFist: Boolean, result: Boolean, userId: Long = 0L, eventFrom: String?) {
        // Passes every argument straight to the event utility; userId is 0 when the caller does
        // not supply one.
        AppMarKEventUtil.initialize().clickLogin(page, type, isFist, result, userId, eventFrom)
    }


    /**
     * 初始化闪验日志上报
     */
    @JvmStatic
    fun reportSanYanInitLog(errorInfo: String, errorCode: Int?, levelCode: String?, is_login: String) {
        // Tags the entry with the fixed event name sanyan_init; the other fields are passed
        // through unchanged.
        ErrorLogReportHelper.sendErrorLog("sanyan_init", errorCode, errorInfo, levelCode, is_login)
    }

    /**
     * 闪验登录日志上报
     */
    @JvmStatic
    fun reportSanYanLoginLog(errorInfo: String, levelCode: String?, loginFailedWay: String = "-1") {
        // is_new is "1" or "0" only while a user is logged in, and "-1" when nobody is logged in.
        val isNew: String
        if (UserManager.isLogin()) {
            isNew = if (UserManager.isNewUser()) "1" else "0"
        } else {
            isNew = "-1"
        }
        // Sends one ERROR-level entry with the current timestamp, the fixed variant "release" and
        // the version name joined to the version code with a dot. For example, name 2.3 and code
        // 45 give 2.3.45. login_failed_way is "-1" unless the caller supplies another value.
        LogProducerUtil.getInstance().setLevel(LogProducerUtil.LogLevel.ERROR)
            .putContent("event", "sanyan_login")
            .putContent("formatTime", DateUtils.getTodayDate("yyyy-MM-dd HH:mm:ss"))
            .putContent("exception", errorInfo)
            .putContent("level_code", levelCode)
            .putContent("variant", "release")
            .putContent("appVersion", LogConfig.getInstance().appVersionName + "." + LogConfig.getInstance().appVersionCode)
            .putContent("is_new", isNew)
            .putContent("login_failed_way", loginFailedWay)
            .sendLog()
    }

}
