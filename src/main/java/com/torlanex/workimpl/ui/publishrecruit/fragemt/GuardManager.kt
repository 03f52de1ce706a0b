/*
 * Guards clicks on the publish page. Both entry points run the same isFastDoubleClick check with
 * no key and call the callback at once with GUARD_PASS or GUARD_REPEAT, so the check can't tell
 * the two apart.
 */
package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.jz.basic.tools.AvoidFastDoubleClickUtil

/**
 * 发布页点击的守卫：同一时间只放行一次操作（防快速重复点击）。
 * 回调结果 0 为放行，[GUARD_REPEAT] 为拦截（距上次放行不足间隔）。
 */
internal object GuardManager {
    const val GUARD_PASS = 0
    const val GUARD_REPEAT = 1

    /** 跳转路由（ARouter）前的守卫 */
    fun requestToArouter(result: (Int) -> Unit) = result(check())

    /** 页内动作（弹窗、语音等）前的守卫 */
    fun requestToJava(result: (Int) -> Unit) = result(check())

    private fun check(): Int =
        if (AvoidFastDoubleClickUtil.isFastDoubleClick()) GUARD_REPEAT else GUARD_PASS
}
