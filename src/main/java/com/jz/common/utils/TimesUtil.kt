package com.jz.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期
 */
object TimesUtil {
    /** 今天，yyyy-MM-dd */
    @JvmStatic
    fun getDayTime(): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
}
