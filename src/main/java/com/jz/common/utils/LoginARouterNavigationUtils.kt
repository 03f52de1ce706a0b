/*
 * Login gate that returns true at once for a logged-in user. Otherwise it optionally registers a
 * one-shot callback and opens the login screen.
 */
package com.jz.common.utils

import androidx.lifecycle.LifecycleOwner
import com.jz.common.compat.service.LoginNavigationService
import com.jz.common.mamanger.CommonDataBusManager
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.keel.service.ServiceHelper

/**
 * 需要登录的操作：已登录返回 true；未登录时打开登录页并返回 false，
 * 登录成功后(owner 存活时)调用 onLoginSuccess
 */
object LoginARouterNavigationUtils {
    /**
     * @param type 触发登录的入口(埋点用)
     */
    @JvmStatic
    @JvmOverloads
    fun accessLogin(owner: LifecycleOwner?, type: Int, onLoginSuccess: (() -> Unit)? = null): Boolean {
        if (UserManager.isLogin()) return true
        // The callback is tied to owner through CommonDataBusManager, so it is registered only
        // when both owner and callback are given.
        if (owner != null && onLoginSuccess != null) {
            // Stops the callback from running again if the login-success bus delivers more than
            // once to this observer.
            var handled = false
            CommonDataBusManager.observeNotifyLoginSuccessDataBus(owner) {
                if (!handled) {
                    handled = true
                    onLoginSuccess()
                }
            }
        }
        // If no LoginNavigationService is registered, nothing opens, yet false is still returned.
        ServiceHelper.getServiceProvider(LoginNavigationService::class.java)?.startLoginActivity()
        return false
    }
}
