/*
 * Opens the group mass-message page for the pid in the data.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.compat.service.IWorkDetailService
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * goToMassBombMsgPage：打开招工群发页面
 */
class GoToMassBombMsgPageJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        // A missing pid is read as 0; without the service, nothing happens.
        ServiceHelper.getServiceProvider(IWorkDetailService::class.java)?.goToChatGroupMassBombPage(json.optInt("pid"))
    }
}
