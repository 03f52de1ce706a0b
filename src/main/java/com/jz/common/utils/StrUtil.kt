/*
 * Thin wrappers for the fast double-click check and mobile-number validation.
 */
package com.jz.common.utils

import com.jz.basic.tools.AvoidFastDoubleClickUtil

/**
 * 字符串与点击判断
 */
object StrUtil {
    /**
     * Exactly 11 digits starting with 1, matched against the whole string after trimming.
     */
    private val MOBILE = Regex("^1\\d{10}$")

    @JvmStatic
    fun isFastDoubleClick(): Boolean = AvoidFastDoubleClickUtil.isFastDoubleClick()

    /** 11 位、1 开头的手机号 */
    @JvmStatic
    fun isMobileNum(s: String?): Boolean = s != null && MOBILE.matches(s.trim())
}
