/*
 * Logs out by clearing the saved token and app config first, then telling listeners through a
 * local broadcast and the data bus.
 */
package compat.service

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jz.common.mamanger.CommonDataBusManager
import com.torlanex.jlongg.config.JgjAppConfig
import com.torlanex.jlongg.main.util.DataUtil
import com.jz.common.compat.service.ILogoutService

/**
 * 退出登录(/app/compat/LogoutServiceImpl)：清除本地保存的登录状态与配置，再通知已打开的页面。
 */
class LogoutServiceImpl : ILogoutService {
    private lateinit var context: Context

    override fun init(context: Context) {
        // Keeps the application context. Calling logout before init throws, because context is
        // lateinit.
        this.context = context.applicationContext
    }

    override fun logout() {
        DataUtil.removeToken(context)
        JgjAppConfig.removeData(context)
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("login_out_success"))
        CommonDataBusManager.postNotifyLoginOutDataBus()
    }
}
