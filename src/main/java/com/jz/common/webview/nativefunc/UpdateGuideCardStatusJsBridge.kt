/*
 * Ignores the page's data and asks the web view service to post the data bus event that removes
 * the find work guide card.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * updateGuideCardStatus：H5 弹窗时去掉找活卡引导气泡
 */
class UpdateGuideCardStatusJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        webViewService?.postRemoveFindWorkGuideCardDataBus()
    }
}
