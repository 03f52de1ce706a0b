/*
 * Asks the home page to reload user info and marks this page's result as OK; it sends no reply.
 */
package com.jz.common.webview.nativefunc

import android.app.Activity
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * buyBeanSuccess：H5 购买开工豆流程结束：通知首页重新获取用户信息（余额以服务端为准）
 */
class BuyBeanSuccessJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        CommonDataBusManager.postMainActivityGetUserInfo()
        // RESULT_OK reaches whoever started this page for a result.
        activity.setResult(Activity.RESULT_OK)
    }
}
