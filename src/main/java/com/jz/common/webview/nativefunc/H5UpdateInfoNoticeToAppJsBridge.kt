/*
 * Turns a page's update notice into a native event. The payload is parsed into H5NoticeToAppData;
 * only the key UpdateUserWorkType makes webViewService post the card work-type change, and other
 * keys are ignored.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.json.JsonProxy
import com.jz.common.bean.h5bridge.H5NoticeToAppData

class H5UpdateInfoNoticeToAppJsBridge : AbstractJsBridge() {
    override fun handleJsBridge(data: String?, jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?) {
        if (data.isNullOrEmpty()) return
        val fromJson =
            JsonProxy.instance().fromJson(data, H5NoticeToAppData::class.java)
        if ("UpdateUserWorkType" == fromJson?.key) {
            webViewService?.postH5ModifyCardWorkTypeDataBus()
        }
    }
}
