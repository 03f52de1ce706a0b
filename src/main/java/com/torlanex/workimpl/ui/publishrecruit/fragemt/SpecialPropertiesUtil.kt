package com.torlanex.workimpl.ui.publishrecruit.fragemt

import com.torlanex.workimpl.ui.publishrecruit.activity.loadMarkForwardPage

/** 条件为真时取 [value]，否则为 null（与 [ifNo] 连用） */
internal fun <T> Boolean.ifYes(value: T): T? = if (this) value else null

/** 前一步为 null 时取 [block] 的结果 */
internal inline fun <T> T?.ifNo(block: () -> T): T = this ?: block()

/**
 * 企业专区的埋点来源页
 */
internal object SpecialPropertiesUtil {
    /** 当前所在的企业专区 id：本工程没有记录专区的页面，为 0 */
    fun getCurrentSpecialId(): Int = 0

    /** 专区的埋点来源页：沿用打开本页的来源页 */
    fun getSpecialIdMarkPage(specialId: Int): String = loadMarkForwardPage()
}
