/*
 * Shows a date picker configured by the page's data.
 */
package com.jz.common.webview.nativefunc

import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * datePickerDate：弹出日期选择，回复所选日期
 */
class DatePickerJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        // A null data value becomes an empty object, and the picker's result goes back unchanged
        // through onCallback.
        webViewService?.showDatePicker(activity, data ?: "{}") { jsFuncCallback?.onCallback(it) }
    }
}
