/*
 * Static entry points that resolve IBannerJumpService through ServiceHelper on each call and
 * forward to it. If the lookup yields null, start does nothing and openPage returns false.
 */
package com.jz.common.compat.util

import android.app.Activity

import com.jz.common.AppGlobal
import com.jz.common.compat.service.IBannerJumpService
import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.scaffold.keel.service.ServiceHelper

object BannerJumpServiceUtil {

    fun start(mediasInfo: BannerInfoResult.MediasInfo) {
        ServiceHelper.getServiceProvider(IBannerJumpService::class.java)?.start(mediasInfo)
    }

    fun openPage(androidUrl: String): Boolean {
        // Uses the Activity at the top of AppGlobal's stack, and returns false before any service
        // lookup when there is none.
        val currentTopActivity = AppGlobal.instance.topActivityOfStack
        if (currentTopActivity==null){
            return false
        }else{
            // If the provider is null, null?.openPage gives null and ?:false turns that into
            // false; otherwise the service's own Boolean is returned.
            return ServiceHelper.getServiceProvider(IBannerJumpService::class.java)?.openPage(androidUrl,currentTopActivity)?:false
        }
    }

}
