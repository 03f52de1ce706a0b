package com.jz.common.webview.nativefunc

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openLocationAuth：打开定位权限设置
 */
class OpenLocationAuthJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
