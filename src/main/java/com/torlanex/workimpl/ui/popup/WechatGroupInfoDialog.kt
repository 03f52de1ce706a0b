package com.torlanex.workimpl.ui.popup

import android.app.Activity
import com.jz.basic.json.JsonProxy
import com.jz.common.mamanger.WeChatGroupConfigManager
import com.torlanex.workimpl.bean.wechatview.WechatCustomerConfigBean

/**
 * 客服微信号弹窗：微信号取自系统配置 wechat_customer_config，可复制并打开微信
 */
class WechatGroupInfoDialog(activity: Activity) : CopyOpenWechatDialog(activity) {
    init {
        val config = JsonProxy.instance().fromJson(WeChatGroupConfigManager().config, WechatCustomerConfigBean::class.java)
        bindWechatAccount(config?.wechatAccountData?.commonConfig?.wechatAccount)
    }
}
