package com.jz.common.webview.nativefunc

import android.app.Activity
import android.content.Intent
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * returnPerson：把选中的人带回上一页
 */
class ReturnPersonJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(KEY, data))
        activity.finish()
    }

    companion object {
        const val KEY = "person"
    }
}
