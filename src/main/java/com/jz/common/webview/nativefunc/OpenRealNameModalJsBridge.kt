package com.jz.common.webview.nativefunc

import com.jz.common.utils.CommonARouterNavigationUtils
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openRealNameModal：打开实名认证
 */
class OpenRealNameModalJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        CommonARouterNavigationUtils.openRealNameAuthPage()
    }
}
