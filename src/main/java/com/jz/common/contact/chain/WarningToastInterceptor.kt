/*
 * Turns a contact failure's response code into a toast or a silent stop. It returns false when
 * there is no exception response, and hands `DEFAULT_DIALOG_CODE` to the base `intercept`. Every
 * other code returns true, ending the chain.
 */
package com.jz.common.contact.chain

import android.app.Activity
import com.jz.common.contact.bean.ContactInterceptorChainBean
import com.jz.common.contact.util.ContactRespErrorCodes
import com.jz.common.contact.util.ContactResultMarkEventUtil
import com.jz.scaffold.popup.toast.JgjCommonToast

/*********
 * desc   : 警告提示框的拦截
 */
class WarningToastInterceptor(private val activity: Activity) : AbstractContactInterceptorChain() {

    override fun intercept(data: ContactInterceptorChainBean): Boolean {
        // Returns false right away when there is no exception response.
        val exceptionResp = data.exceptionResp ?: return false
        val code = exceptionResp.code
        val text = exceptionResp.msg
        return when (code) {
            // `UNBOUND_WECHAT` is consumed with no UI here.
            ContactRespErrorCodes.UNBOUND_WECHAT -> true
            // Treated as a successful contact: a detail message is sent only when auto chat
            // creation is on, and the result is always reported as success.
            ContactRespErrorCodes.APPLIED -> {
                // 自动建聊时发送招工详情消息，并上报联系结果埋点
                data.contactConfigParamsBean?.let {
                    if (it.autoCreateChat) {
                        mIContactOperationListener?.sendWorkDetailChatMsg(it.pid, it.contacted)
                    }
                }
                ContactResultMarkEventUtil.contactResultMarkEvent(data, true)
                true
            }

            ContactRespErrorCodes.DEFAULT_TOAST_CODE -> {
                JgjCommonToast.instance().showShortToast(
                    activity,
                    if (text == null) "该条信息暂时无法联系，请联系他信息" else text, -2
                )
                true
            }
            else -> {
                // Unlisted codes toast the server message as it is, even when it is null.
                if (code == ContactRespErrorCodes.DEFAULT_DIALOG_CODE) super.intercept(data)
                else {
                    JgjCommonToast.instance().showShortToast(activity, text, -2)
                    true
                }
            }
        }
    }
}
