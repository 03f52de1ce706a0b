/*
 * Reads the tracking page and the forward page from the IMarKatService provider found through
 * ServiceHelper. Either value becomes "" when no provider is registered or the provider returns
 * null.
 */
package com.jz.common.meerkat.event

import com.jz.common.compat.service.IMarKatService
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * 埋点页面信息，取自 IMarKatService，没有时为 ""
 */
object MarkCompatUtil {
    @JvmStatic
    fun getMarKatPage(): String =
        ServiceHelper.getServiceProvider(IMarKatService::class.java)?.getMarKatPage().orEmpty()

    @JvmStatic
    fun getForwardPage(): String =
        ServiceHelper.getServiceProvider(IMarKatService::class.java)?.getForwardPage().orEmpty()
}
