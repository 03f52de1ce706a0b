/*
 * Forwards an invitation request to webViewService with a callback that only sets a flag. When the
 * host later resumes with the flag set, the stored page callback gets an empty string and the flag
 * clears, so each completion is reported once.
 */
package com.jz.common.webview.nativefunc

import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 *  @desc  邀约
 */
@Deprecated("680废弃")
class InvitationJsBridge : AbstractJsBridge() {

    private val callback: (String) -> Unit

    private var jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback? = null

    init {
        callback = { hasCalledBack = true }
    }

    private var hasCalledBack = false
    override fun handleJsBridge(
        data: String?,
        jsFuncCallback: com.jz.jsbridge.interf.IJsFuncCallback?
    ) {
        super.handleJsBridge(data, jsFuncCallback)
        // Kept so that onResume answers the most recent request.
        this.jsFuncCallback = jsFuncCallback
        webViewService?.invitation(
            activity, data,
            WeakReference(callback).get()
        )

    }


    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (hasCalledBack) {
            jsFuncCallback?.onCallback("")
            hasCalledBack = false
        }

    }

}
