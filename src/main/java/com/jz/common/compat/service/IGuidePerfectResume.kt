/*
 * Service contract that navigates from a context according to a profile-completion guide response.
 */
package com.jz.common.compat.service

import android.content.Context
import com.jz.common.bean.dto.InfoCompleteGuideResp
import com.jz.scaffold.keel.service.IService

/**
 * 补全资料引导的跳转
 */
interface IGuidePerfectResume : IService {
    fun guideSkip(context: Context, guide: InfoCompleteGuideResp)
}
