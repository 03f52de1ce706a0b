package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * navigationEnterPriseRecruit：进入招聘流程-发布招工
 */
class NavigationEnterPriseRecruitJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        webViewService?.onNavigationEnterPriseRecruit(data ?: "")
    }
}
