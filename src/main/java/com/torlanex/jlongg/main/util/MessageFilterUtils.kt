/*
 * Process-wide holder of the recommend chat's subtitle; it is null until updateRecommendSubtitle
 * first runs.
 */
package com.torlanex.jlongg.main.util

/**
 * 消息列表的筛选展示：今日推荐会话的副标题
 */
object MessageFilterUtils {
    /** 今日推荐会话的副标题(H5 更新后即时生效) */
    var recommendSubtitle: String? = null
        private set

    fun updateRecommendSubtitle(subtitle: String?) {
        recommendSubtitle = subtitle
    }
}
