/*
 * Opens the recharge page with the from and need_num values.
 */
package com.jz.common.webview.nativefunc

import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * goRecharge：去充值开工豆
 */
class GoRechargeJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val json = data.toJsonObject()
        // A missing field is read as 0.
        CommonH5NavigationUtil.jumpToChargeBean(json.optInt("from"), json.optInt("need_num"))
    }
}
