/*
 * Looks up the work detail service and asks it to share with the raw data; null data or a missing
 * service means nothing happens.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.compat.service.IWorkDetailService
import com.jz.jsbridge.interf.IJsFuncCallback
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * sharePoster：分享招工海报
 */
class SharePosterJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        ServiceHelper.getServiceProvider(IWorkDetailService::class.java)?.shareWork(data ?: return)
    }
}
