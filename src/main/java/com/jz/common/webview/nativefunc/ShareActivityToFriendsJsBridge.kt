/*
 * Starts an invitation share of the type given in the page's JSON and passes the service's
 * callback result straight back to the page.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * shareActivityToFriends：分享活动邀请好友，回复分享结果
 */
class ShareActivityToFriendsJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        webViewService?.invitation(activity, json.optString("type")) { jsFuncCallback?.onCallback(it) }
    }
}
