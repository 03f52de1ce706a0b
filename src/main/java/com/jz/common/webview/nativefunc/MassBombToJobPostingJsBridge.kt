/*
 * Opens recruitment publishing through webViewService, passing the fixed arguments 1 and 0 and the
 * payload, or an empty string.
 */
package com.jz.common.webview.nativefunc

/**
 * @decs:物工招项目群发图类工作
 */
class MassBombToJobPostingJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?) {
        webViewService?.navigationPublishRecruitment(1, 0, data ?: "")
    }

}
