/*
 * Formats publish times as relative Chinese labels and builds card address text from a project's
 * city data. It also checks whether a project has an address and coordinates for a map, and holds
 * a shared dialog flag that callers set and read. Day and year comparisons go through Calendar, so
 * they follow the device's default time zone.
 */
package com.torlanex.workimpl.util.worklist

import com.torlanex.workimpl.bean.workdetail.WorkDetailProject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WorkListUtil {

    /** 是否有弹窗正在列表上方展示（避免滑动弹窗重叠） */
    private var showingScrollDialog = false

    @JvmStatic
    fun isShowingScrollDialog(): Boolean = showingScrollDialog

    @JvmStatic
    fun setShowingScrollDialog(showing: Boolean) {
        showingScrollDialog = showing
    }

    /**
     * 发布时间：1 分钟内“刚刚”，1 小时内“x分钟前”，当天“x小时前”，昨天“昨天”，今年“MM-dd”，更早“yyyy-MM-dd”。
     */
    @JvmStatic
    fun getPublishTime(timeMillis: Long): String {
        if (timeMillis <= 0) return ""
        val now = System.currentTimeMillis()
        val diff = now - timeMillis
        return when {
            // Branches are tried in order. A time in the future gives a negative diff and shows
            // 刚刚. A time 90 minutes ago today shows 1小时前, because integer division truncates
            // 5,400,000 / 3,600,000 to 1.
            diff < 60_000L -> "刚刚"
            diff < 3_600_000L -> "${diff / 60_000L}分钟前"
            isSameDay(timeMillis, now) -> "${diff / 3_600_000L}小时前"
            // Yesterday means the same calendar day as now minus 24 hours. A time 30 minutes ago
            // that fell before midnight still shows 30分钟前, because the minute branch comes first.
            isSameDay(timeMillis, now - 86_400_000L) -> "昨天"
            isSameYear(timeMillis, now) -> format("MM-dd", timeMillis)
            else -> format("yyyy-MM-dd", timeMillis)
        }
    }

    /** 按日分组的时间标签：今天、昨天、今年“MM月dd日”，更早“yyyy年MM月dd日” */
    @JvmStatic
    fun getSearchPublishTime(timeMillis: Long): String {
        val now = System.currentTimeMillis()
        return when {
            isSameDay(timeMillis, now) -> "今天"
            isSameDay(timeMillis, now - 86_400_000L) -> "昨天"
            isSameYear(timeMillis, now) -> format("MM月dd日", timeMillis)
            else -> format("yyyy年MM月dd日", timeMillis)
        }
    }

    /** 列表卡片展示的地址：城市+区县，缺少时用招工地址 */
    @JvmStatic
    fun getShowAddressForNewFindWork(project: WorkDetailProject): String {
        val city = project.city
        val area = listOfNotNull(
            city?.city_name?.takeIf { it.isNotEmpty() },
            city?.county_name?.takeIf { it.isNotEmpty() && it != city.city_name }
        ).joinToString("")
        // pro_address is used only when both city parts are missing or empty.
        return area.ifEmpty { project.pro_address.orEmpty() }
    }

    /** 是否有详细地址和有效坐标（可显示地图） */
    @JvmStatic
    fun isHaveAddressAndLocation(project: WorkDetailProject): Boolean {
        val location = project.pro_location
        // Both coordinates must be positive, so a 0,0 pair or any negative value counts as no
        // location.
        return !project.address.isNullOrEmpty() && location != null && location.size == 2 &&
                location[0] > 0 && location[1] > 0
    }

    /**
     * A new SimpleDateFormat is built on each call, because that class is not thread-safe to
     * share.
     */
    private fun format(pattern: String, timeMillis: Long) =
        SimpleDateFormat(pattern, Locale.CHINA).format(Date(timeMillis))

    private fun isSameDay(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameYear(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
    }
}
