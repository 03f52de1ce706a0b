/*
 * Opens a mini program by serialising appId and path into MiniProgramBean JSON for
 * IWorkDetailService. A null or empty appId skips the call, and a null path is sent as an empty
 * string.
 */
package com.jz.common.compat.util

import com.jz.basic.json.JsonProxy
import com.jz.common.bean.MiniProgramBean
import com.jz.common.compat.service.IWorkDetailService
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * 经应用模块服务打开微信小程序
 */
object ModuleShareServiceUtil {
    @JvmStatic
    fun openMiniProgram(appId: String?, path: String?) {
        if (appId.isNullOrEmpty()) return
        ServiceHelper.getServiceProvider(IWorkDetailService::class.java)
            ?.startMiniProgram(JsonProxy.instance().toJson(MiniProgramBean(appId, path ?: "")))
    }
}
