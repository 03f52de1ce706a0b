/*
 * An ARouter IProvider whose init does nothing, so it keeps no state and uses no context.
 */
package com.torlanex.workimpl.serviceimpl

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 路由 /work_impl/recruitment_card 的服务（我的页面招工卡片）
 */
class RecruitmentCardService : IProvider {
    override fun init(context: Context?) {
    }
}
