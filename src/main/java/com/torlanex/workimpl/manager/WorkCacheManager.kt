/*
 * Holds module-wide recruit state: an in-memory order number that lasts only as long as the
 * process, and a guide-shown flag kept in DataStoreProxy under a fixed key, read with false as its
 * default.
 */
package com.torlanex.workimpl.manager

import com.jz.basic.datastore.DataStoreProxy

/**
 * 招工模块的运行期缓存
 */
object WorkCacheManager {

    private const val KEY_TOPPING_RECRUIT_GUIDE = "work_topping_recruit_guide_shown"

    /** H5 购买企业招工套餐后返回的订单号，发布企业招工时带上；发布完成后清空 */
    @JvmStatic
    var enterpriseRecruitsSn: String? = null

    /** 置顶招工引导是否已展示过 */
    @JvmStatic
    fun getToppingRecruitGuide(): Boolean? = DataStoreProxy.instance().getValue(KEY_TOPPING_RECRUIT_GUIDE, false)

    @JvmStatic
    fun setToppingRecruitGuide(shown: Boolean) {
        DataStoreProxy.instance().putValue(KEY_TOPPING_RECRUIT_GUIDE, shown)
    }
}
