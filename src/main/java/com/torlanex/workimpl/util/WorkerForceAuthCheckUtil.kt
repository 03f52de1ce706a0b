package com.torlanex.workimpl.util

import android.content.Context
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.CommonH5NavigationUtil

/**
 * 发布招工前的实名认证检查：未实名的用户先去实名认证，不放行。
 */
object WorkerForceAuthCheckUtil {

    private const val KEY_AUTH_DIALOG_SHOW_TIME = "work_worker_force_auth_dialog_show_time"

    /** 已实名回调 true；未实名时打开实名认证页并回调 false */
    @JvmStatic
    fun checkForceAuth(context: Context, callback: (Boolean) -> Unit) {
        if (UserManager.isVerified()) {
            callback(true)
            return
        }
        CommonH5NavigationUtil.jumpToRealNameAuthPage()
        callback(false)
    }

    /** 记录“实名认证后更快招工到人”弹窗的展示时间 */
    @JvmStatic
    fun checkAuthDialogShowType() {
        DataStoreProxy.instance().putValue(KEY_AUTH_DIALOG_SHOW_TIME, System.currentTimeMillis())
    }
}
