/*
 * Decides whether an unverified user must finish real-name verification before publishing. It
 * compares a stored count of prompt showings with a configured threshold. Users fall into two
 * groups by company auth status, and each group has its own threshold and its own stored counters.
 * checkAuthDialogShowType records one showing for the user's group.
 */
package com.torlanex.workimpl.util

import android.content.Context
import com.jz.common.mamanger.SetupConfigManager
import com.jz.common.mamanger.UserManager
import com.jz.common.utils.CommonH5NavigationUtil
import com.torlanex.workimpl.common.oldspcompat.SPCompatUtils

/**
 * 发布招工前的实名认证检查：未实名的用户看过 n 次“实名认证后更快招工到人”弹窗后，强制先去实名认证，不放行。
 * n 为配置 jgj_force_auth_n_1（普通用户）或 jgj_force_auth_n_2（企业已认证的用户，企业专区），各记各的次数；
 * n 为 0（未配置）时不强制。
 */
object WorkerForceAuthCheckUtil {

    /** 企业已认证(企业专区)的用户；-1 无企业信息，0、3 企业未认证 */
    private fun isZoneUser(): Boolean = UserManager.getCompanyAuthStatus() !in setOf(-1, 0, 3)

    /** 是否须先实名（发布招工的表单打开时，DialogForceRealNameAuth 也按此判断） */
    @JvmStatic
    fun isForceAuth(): Boolean {
        // A verified user is never forced, whatever the counts are.
        if (UserManager.isVerified()) return false
        return if (isZoneUser()) {
            val n = SetupConfigManager.getZoneJgjForceAuthN2()
            // Example: with a threshold of 3, a count of 3 forces verification and a count of 2
            // does not. A threshold of 0 never forces it.
            n > 0 && SPCompatUtils.getZoneFindWorkerUserAuthDialogNumOfTimes() >= n
        } else {
            val n = SetupConfigManager.getNormJgjForceAuthN1()
            n > 0 && SPCompatUtils.getNormFindWorkerUserAuthDialogNumOfTimes() >= n
        }
    }

    /** 不需强制实名时回调 true；需要时打开实名认证页并回调 false */
    @JvmStatic
    fun checkForceAuth(context: Context, callback: (Boolean) -> Unit) {
        if (!isForceAuth()) {
            callback(true)
            return
        }
        CommonH5NavigationUtil.jumpToRealNameAuthPage()
        // The callback gets false right after the page opens and does not wait for a verification
        // result.
        callback(false)
    }

    /** 记一次“实名认证后更快招工到人”弹窗的展示（按用户所在的组） */
    @JvmStatic
    fun checkAuthDialogShowType() {
        if (isZoneUser()) {
            SPCompatUtils.saveZoneFindWorkerEnterpriseAuthDialogNumOfTimes()
        } else {
            SPCompatUtils.saveNormFindWorkerEnterpriseAuthDialogNumOfTimes()
        }
    }
}
