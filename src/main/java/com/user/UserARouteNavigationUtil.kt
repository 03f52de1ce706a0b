/*
 * Provides static entry points for opening the login screen through a looked-up service, and for
 * opening H5 web pages either from the application context or, for a result, from a given
 * Activity.
 */
package com.user

import android.app.Activity
import com.jz.common.AppGlobal
import com.jz.common.compat.service.LoginNavigationService
import com.jz.common.webview.H5Helper
import com.jz.common.webview.H5ParamsBean
import com.jz.scaffold.keel.service.ServiceHelper
import kotlin.jvm.JvmStatic

object UserARouteNavigationUtil {
    /**
     * 登录
     */
    @JvmStatic
    fun startLoginActivity() {
        // When no LoginNavigationService provider is registered, the ?. call does nothing and no
        // screen opens.
        ServiceHelper.getServiceProvider(LoginNavigationService::class.java)?.startLoginActivity()
    }

    /**
     * 打开web
     */
    @JvmStatic
    fun startWebActivity(url: String){
        val H5ParamsBean = H5ParamsBean(url)
        // Uses the application context, so this can be called without an Activity at hand.
        H5Helper.openH5Page(AppGlobal.instance.application, H5ParamsBean,null)
    }

    /**
     * 打开基础信息填写的页面(必须前台承接回调,页面解析回调参数，并做对应逻辑)
     */
    @JvmStatic
    fun jumpToUserBaseInfoPage(activity: Activity,requestCode:Int) {
        val H5ParamsBean = H5ParamsBean("https://h5.vendor.example/user/base-info")
        // The requestCode goes to openH5PageForResult so the calling Activity can match this
        // page's reply in its result callback.
        H5Helper.openH5PageForResult(activity, H5ParamsBean,requestCode)
    }

    /**
     * 检查登录
     */
    @JvmStatic
    fun checkedLogin():Boolean{
        return true
    }
}
