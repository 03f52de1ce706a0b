/*
 * Service contract for setting the daily-recommend conversation subtitle from an activity.
 */
package com.jz.common.compat.service

import android.app.Activity
import com.jz.scaffold.keel.service.IService

/**
 * 更新每日推荐会话的副标题
 */
interface IUpdateDailyRecommendSubtitleService : IService {
    fun updateDailyRecommendSubtitle(activity: Activity?, subtitle: String?)
}
