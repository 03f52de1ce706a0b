package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * refreshresume：H5 修改了找活名片：通知原生刷新
 */
class RefreshResumeJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        webViewService?.postH5ModifyCardWorkTypeDataBus()
    }
}
