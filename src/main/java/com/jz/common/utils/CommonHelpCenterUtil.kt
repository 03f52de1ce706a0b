/*
 * Opens a help article by id in the in-app web view, passing the current page name as forward.
 */
package com.jz.common.utils

/**
 * 帮助中心
 */
object CommonHelpCenterUtil {
    /** 打开帮助中心的某篇帮助 */
    @JvmStatic
    fun jumpToHelpCenterNew(id: Int) {
        CommonH5NavigationUtil.jumpToWebView("https://h5.app.example/help/center?id=$id&forward=" + com.jz.common.meerkat.event.MarkCompatUtil.getMarKatPage())
    }
}
