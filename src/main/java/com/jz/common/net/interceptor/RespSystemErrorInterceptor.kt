/*
 * Checks the business code of each response after the request has gone through the rest of the
 * chain, and reacts to certain codes. A code in the verification range posts a captcha dialog and
 * ends the call with a BusinessException. One code posts an informational dialog. A set of session
 * codes sends token details to a log and then sends the user to login, unless the Retrofit method
 * carries IgnoreToken. Every other response, and every response handled by a dialog or a redirect,
 * is returned unchanged.
 */
package com.jz.common.net.interceptor

import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.jz.basic.keel.error.BusinessException
import com.jz.common.AppGlobal
import com.jz.common.R
import com.jz.common.captcha.H5CaptchaDialogManager
import com.jz.common.compat.service.ILogoutService
import com.jz.common.compat.service.LoginNavigationService
import com.jz.common.interfaci.IWebSocketController
import com.jz.common.net.IgnoreToken
import com.jz.common.utils.TokenLogReportHelper
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.scaffold.popup.dialog.TextContentSingleUnfilledBtWctDialog
import com.jz.scaffold.tint
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class RespSystemErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val parseBusinessCode = response.parseBusinessCode()
        // A null code never falls inside the range, so the non-null assertion below cannot fail;
        // the thrown exception replaces the response, so callers never receive it.
        if (parseBusinessCode in 1500001..1500100) {
            performSecurityVerification()
            throw BusinessException(parseBusinessCode!!, "")
        }

        if (parseBusinessCode == 10051) {
            showPhoneNumberLockedDialog()
        } else if (parseBusinessCode == 10006 ||
            parseBusinessCode == 10007 ||
            parseBusinessCode == 10020 ||
            parseBusinessCode == 10032 ||
            parseBusinessCode == 10035
        ) {
            // Retrofit tags each request it builds with an Invocation; a request without that tag,
            // or whose method lacks IgnoreToken, takes the redirect path.
            if (!existIgnoreTokenAnnotation(request)) {
                // The log is sent before the redirect ends the session, while the Authorization
                // header still holds the rejected token; a missing header is sent as an empty
                // string.
                TokenLogReportHelper.sendLog(
                    request.url.toString(),
                    request.headers.toString(),
                    request.headers["Authorization"] ?: ""
                )
                redirectToLogin()
            }
        }
        return response
    }

    private fun existIgnoreTokenAnnotation(request: Request): Boolean {
        val annotation =
            (request.tag(Invocation::class.java)?.method()?.getAnnotation(IgnoreToken::class.java))
        return annotation != null
    }

    /**
     * 执行安全验证
     */
    private fun performSecurityVerification() {
        // The interceptor can run on a network thread, so the dialog is posted to the main looper.
        Handler(Looper.getMainLooper()).post {
            val topActivity = AppGlobal.instance.topActivityOfStack

            H5CaptchaDialogManager.showDialog(topActivity)
        }
    }

    private fun showPhoneNumberLockedDialog() {
        Handler(Looper.getMainLooper()).post {
            val topActivity = AppGlobal.instance.topActivityOfStack
            // By the time the post runs, the top activity may have changed or be closing, so the
            // dialog is shown only on a live one.
            if (topActivity != null && !topActivity.isFinishing && !topActivity.isDestroyed) {
                val dialog =
                    TextContentSingleUnfilledBtWctDialog.Builder { TextContentSingleUnfilledBtWctDialog(topActivity) }
                        .setContentText(
                            "手机号码异常".tint(
                                ContextCompat.getColor(
                                    AppGlobal.instance.application,
                                    R.color.scaffold_color_333333
                                )
                            )
                        )
                        .setBottomBtText("我知道了")
                        .setTitleText("")
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .setOnDialogViewClickListener { dialog, view ->
                            dialog.dismissPopup()
                        }
                        .build()
                dialog.show()
            }
        }
    }

    private fun redirectToLogin() {
        // Each service is looked up at call time and skipped if no provider is registered; the
        // socket is closed before login starts, and logout runs last.
        ServiceHelper.getServiceProvider(IWebSocketController::class.java)?.disconnect()
        ServiceHelper.getServiceProvider(LoginNavigationService::class.java)
            ?.startLoginActivity()
        ServiceHelper.getServiceProvider(ILogoutService::class.java)?.logout()
    }
}
