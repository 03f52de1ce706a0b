/*
 * Sets the SystemParams headers and any pending captcha result on each request. Unlike
 * CommonParamsFillToHeaderInterceptor, it overwrites headers the request already has. SystemParams
 * also supplies the token that the form interceptor strips.
 */
package com.jz.common.net.interceptor

import com.jz.common.AppGlobal
import com.jz.common.captcha.H5CaptchaDialogManager
import com.jz.common.interfaci.token.ITokenManager
import com.jz.common.mamanger.AppConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.keel.service.ServiceHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 系统参数填充到请求头：token(Authorization "A &lt;token&gt;")、uid、系统、版本
 */
class SystemParamsFillToHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        SystemParams.headers().forEach { (k, v) -> builder.header(k, v) }
        // 安全验证(验证码)的结果随下一个请求带上，读一次即清空
        val (ticket, randstr) = H5CaptchaDialogManager.getCaptchaParams()
        if (!ticket.isNullOrEmpty()) {
            builder.header("ticket", ticket)
            // A missing randstr is sent as "", so the two headers always travel together.
            builder.header("randstr", randstr.orEmpty())
        }
        return chain.proceed(builder.build())
    }
}

/**
 * 请求需带的系统参数
 */
internal object SystemParams {

    /** 保存的 token，"A " 开头；未登录为 "" */
    fun token(): String {
        val context = AppGlobal.instance.application
        // The token provider wins. The "TOKEN" entry of the "jlongg" preferences is read only when
        // the provider is absent or returns null.
        val token = ServiceHelper.getServiceProvider(ITokenManager::class.java)?.readToken(context)
            ?: context.getSharedPreferences("jlongg", android.content.Context.MODE_PRIVATE).getString("TOKEN", null)
        if (token.isNullOrBlank()) return ""
        // A stored "xyz" becomes "A xyz", while values already starting with "A " or "Bearer "
        // keep their prefix.
        return if (token.startsWith("A ") || token.startsWith("Bearer ")) token else "A $token"
    }

    /**
     * Authorization and uid are left out when empty, while os, version and versioncode are always
     * present.
     */
    fun headers(): Map<String, String> {
        val context = AppGlobal.instance.application
        val map = LinkedHashMap<String, String>()
        val token = token()
        if (token.isNotEmpty()) map["Authorization"] = token
        val uid = UserManager.getUserId()
        if (uid.isNotEmpty()) map["uid"] = uid
        map["os"] = "A"
        map["version"] = AppConfigManager.getVersionName(context)
        map["versioncode"] = AppConfigManager.getVersionCode(context).toString()
        return map
    }
}
