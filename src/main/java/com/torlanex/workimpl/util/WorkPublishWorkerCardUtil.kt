/*
 * Opens the publish worker card page by passing isBack and from unchanged to
 * WorkARouteNavigationUtil.navigationPublishWorkerCardA.
 */
package com.torlanex.workimpl.util

import android.app.Activity
import com.jz.worki.aroute.WorkARouteNavigationUtil

object WorkPublishWorkerCardUtil {

    /** 打开发布找活名片页；isBack 1 为发布后返回来源页，from 为入口 */
    @JvmStatic
    fun navigationPublishWorkerCard(activity: Activity, isBack: Int, from: Int) {
        WorkARouteNavigationUtil.navigationPublishWorkerCardA(activity, isBack, from)
    }
}
