/*
 * Starts real-name auth through the IAppFuncCompatService that ServiceHelper provides; when
 * ServiceHelper returns no provider, the call does nothing.
 */
package com.jz.common.compat.util

import android.app.Activity
import com.jz.common.compat.service.IAppFuncCompatService
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * 经应用模块服务跳转的页面
 */
object CommonJumpServiceUtil {
    /**
     * 实名认证
     * @param from 入口(埋点用)
     */
    @JvmStatic
    fun jumpToRealNameAuth(activity: Activity, from: Int) {
        ServiceHelper.getServiceProvider(IAppFuncCompatService::class.java)?.startRealNameAuth(activity)
    }
}
