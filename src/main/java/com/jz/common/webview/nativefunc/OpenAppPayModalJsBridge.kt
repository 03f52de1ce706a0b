package com.jz.common.webview.nativefunc

import com.jz.common.dialog.buydialog.BuyWorkBeanDialog
import com.jz.common.dialog.buydialog.BuyWorkBeanManager
import com.jz.common.mamanger.UserManager
import com.jz.jsbridge.interf.IJsFuncCallback

/**
 * openAppPayModal：弹出购买开工豆弹窗（支付结果以服务端为准）
 */
class OpenAppPayModalJsBridge : AbstractJsBridge() {

    override fun handleJsBridge(data: String?, jsFuncCallback: IJsFuncCallback?) {
        val activity = activity ?: return
        val json = data.toJsonObject()
        val manager = BuyWorkBeanManager.Builder()
            .setType(json.optInt("type"))
            .setConsumeNum(json.optInt("consume_num"))
            .setHaveNum(UserManager.getUserBeans())
            .setPage(json.optString("page"))
            .build()
        BuyWorkBeanDialog(activity).show(manager)
    }
}
