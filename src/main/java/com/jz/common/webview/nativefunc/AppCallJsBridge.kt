/*
 * Opens the dialer with a number the page supplies and sends no reply.
 */
package com.jz.common.webview.nativefunc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * appCall：拨打 H5 给的电话（进入拨号盘，由用户确认）
 */
class AppCallJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        // The tel key wins and phone is the fallback; when both are empty nothing happens.
        val tel = json.optString("tel").ifEmpty { json.optString("phone") }
        if (tel.isEmpty()) return
        try {
            // ACTION_DIAL only fills in the number for the user to confirm; when no dialer exists,
            // the exception is swallowed.
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
