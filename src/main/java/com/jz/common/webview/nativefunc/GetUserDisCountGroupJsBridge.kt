/*
 * Replies 0 with the stored discount group.
 */
package com.jz.common.webview.nativefunc

import com.jz.basic.datastore.DataStoreProxy
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * getUserDiscountGroup：回复本地记录的用户优惠分组
 */
class GetUserDisCountGroupJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        // An unset group reads back as an empty string.
        jsFuncCallback.reply(0, DataStoreProxy.instance().getValue(KEY_DISCOUNT_GROUP, ""))
    }

    companion object {
        const val KEY_DISCOUNT_GROUP = "user_discount_group"
    }
}
