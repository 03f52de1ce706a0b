/*
 * Contract for acting on banner media info or an Android URL. BannerJumpServiceUtil looks it up
 * and passes in the top Activity for openPage.
 */
package com.jz.common.compat.service

import android.app.Activity

import com.jz.common.keel.model.dto.banner.BannerInfoResult
import com.jz.scaffold.keel.service.IService

/**
 * Banner跳转
 */
interface IBannerJumpService : IService {

    fun start(mediasInfo: BannerInfoResult.MediasInfo)

    fun openPage(androidUrl: String, activity: Activity):Boolean
}
