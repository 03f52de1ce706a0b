/*
 * Returns the page's data to the calling screen as an OK result under the extra KEY, then closes
 * the activity; setResult must come before finish for the result to be delivered.
 */
package com.jz.common.webview.nativefunc

import android.app.Activity
import android.content.Intent
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * sendSignPic：把签名图片带回上一页
 */
class SendSignPicJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY, data))
        activity.finish()
    }

    companion object {
        const val KEY = "sign_pic"
    }
}
