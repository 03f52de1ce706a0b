/*
 * Declares app-level actions as an IService, so code can look up an implementation through
 * ServiceHelper.getServiceProvider, as BannerJumpServiceUtil does, and must handle a null result.
 * Six of the ten methods take an Activity to act from.
 */
package com.jz.common.compat.service

import android.app.Activity
import android.net.Uri

import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.scaffold.keel.service.IService

interface IAppFuncCompatService: IService {

    fun cvPublished(published: Boolean)

    fun handleWebView(activity: Activity, url: String)

    fun actionStartPublishWorker(activity: Activity,isBack:Int,from:Int)

    fun actionStartBannerJump(activity: Activity,mediaInfo: BannerInfoResult.MediasInfo)

    /**
     * Returns a nullable Boolean, so callers must treat null apart from false, for example by
     * defaulting it with ?:.
     */
    fun handleSchemeByApp(activity: Activity,scheme:Uri):Boolean?

    fun readNovelJumpWeb(forwardPath: String)

    fun realNameAuth(status: Int?)

    fun handleShare(activity: Activity)

    fun startRealNameAuth(activity: Activity)

    fun startCustomerService(page: String)

}
