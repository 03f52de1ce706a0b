/*
 * Turns a date string from H5 into a Calendar set to local midnight, or null when no pattern
 * accepts it.
 */
package com.jz.common.webview.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object WebViewDatePickerUtil {

    /**
     * 解析 H5 传来的日期（yyyy-MM-dd，也接受 yyyy/MM/dd、yyyyMMdd）；为空或不合法返回 null
     */
    @JvmStatic
    fun parseCalendarFromYmd(ymd: String?): Calendar? {
        if (ymd.isNullOrBlank()) return null
        // Patterns are tried in order and the first strict parse wins; slash-separated input
        // throws on the first pattern and is parsed by the second.
        for (pattern in arrayOf("yyyy-MM-dd", "yyyy/MM/dd", "yyyyMMdd")) {
            try {
                // Non-lenient, so out-of-range fields such as month 13 throw instead of rolling
                // over into the next year.
                val format = SimpleDateFormat(pattern, Locale.CHINA).apply { isLenient = false }
                val date = format.parse(ymd.trim()) ?: continue
                // Calendar.getInstance uses the default time zone; clearing the time fields leaves
                // midnight of the parsed day.
                return Calendar.getInstance().apply {
                    time = date
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
            } catch (e: Exception) {
                // 换下一种格式
            }
        }
        return null
    }
}
