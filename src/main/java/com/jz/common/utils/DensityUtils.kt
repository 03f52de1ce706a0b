/*
 * Converts dp and sp to pixels and reads the screen size. The Int dp overload uses the system
 * display density; the others delegate to DisplayUtils with a Context.
 */
package com.jz.common.utils

import android.content.Context
import android.content.res.Resources
import com.jz.basic.tools.DisplayUtils

/**
 * 尺寸换算(不带 Context 的按系统显示密度)
 */
object DensityUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = DisplayUtils.dp2px(context, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = DisplayUtils.dp2px(context, dp)

    @JvmStatic
    fun sp2px(context: Context, sp: Float): Int = DisplayUtils.sp2px(context, sp)

    @JvmStatic
    fun getScreenWidth(context: Context): Int = DisplayUtils.getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = DisplayUtils.getScreenHeight(context)
}
