/*
 * Goes back within an H5Activity through onBackPressedInPage; when the host is not an H5Activity,
 * the activity is finished instead.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.webview.H5Activity
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * viewBack：返回上一页
 */
class ViewBackJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        (activity as? H5Activity)?.onBackPressedInPage() ?: activity.finish()
    }
}
