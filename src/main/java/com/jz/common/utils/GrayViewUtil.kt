/*
 * Applies or removes a grayscale rendering layer on a view, based on a stored app-theme switch.
 */
package com.jz.common.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.constance.CommonDataStoreConstants

/**
 * 全局置灰：系统配置 app_theme 为 1 时把页面绘制为灰度
 */
object GrayViewUtil {
    @JvmStatic
    fun setGray(view: View?) {
        if (view == null) return
        // Only the stored string "1" turns gray on. A missing value, "0" or non-numeric text
        // leaves it off.
        val on = DataStoreProxy.instance().getValue(CommonDataStoreConstants.CONTROL_APP_THEME_SWITCH, "0")?.toIntOrNull() == 1
        if (on) {
            // Saturation 0 in the color matrix removes all color when the hardware layer is
            // composited.
            val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            // Resets the layer so a view grayed earlier returns to full color.
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
