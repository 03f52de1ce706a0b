package com.jz.common.compat.service

import android.app.Activity
import com.jz.scaffold.keel.service.IService

/**
 * 埋点页面信息(由应用模块提供)
 */
interface IMarKatService : IService {
    /** 当前存活的 Activity */
    val activityList: List<Activity>?

    /** 当前埋点页面 */
    fun getMarKatPage(): String?

    /** 来源页面 */
    fun getForwardPage(): String?
}
