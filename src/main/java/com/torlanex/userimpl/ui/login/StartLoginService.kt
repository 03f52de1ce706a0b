/*
 * Opens the login flow on request, ignoring repeated requests and running the login service on the
 * UI thread of an available activity.
 */
package com.torlanex.userimpl.ui.login

import android.content.Context
import com.torlanex.userimpl.ui.login.v2.LoginServiceStrategyFactory
import com.jz.common.ActivityStackManager
import com.jz.common.AppGlobal
import com.jz.common.compat.service.LoginNavigationService

/**
 * 主动触发登录页
 */
class StartLoginService : LoginNavigationService {

    companion object

    var exitTime: Long = 0

    override fun init(context: Context) {

    }

    override fun startLoginActivity() {
        // Calls within 2000 ms of the last accepted call are ignored. exitTime is updated before
        // any activity is looked up, so a call that finds no activity still blocks the next two
        // seconds.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis()
            ActivityStackManager.getMainActivity()?.let {
                it.runOnUiThread {
                    val service =
                        LoginServiceStrategyFactory.createLoginService(2)
                    service.performLogin(it, null)
                }
            } ?: AppGlobal.instance.topActivityOfStack?.let {
                it.runOnUiThread {
                    val service =
                        LoginServiceStrategyFactory.createLoginService(2)
                    service.performLogin(it, null)
                }
            }
        }
    }
}
