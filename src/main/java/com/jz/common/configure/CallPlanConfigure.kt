/*
 * Stores call-plan flags in DataStoreProxy: the switch under one global key, and the newcomer flag
 * under a key suffixed with the current user id, so each user on the device keeps a separate
 * value. Both default to false when unset.
 */
package com.jz.common.configure

import com.jz.basic.datastore.DataStoreProxy
import com.jz.common.mamanger.UserManager

/**
 * 通话计划活动配置
 */
object CallPlanConfigure {
    private const val KEY_SWITCH = "common_call_plan_switch_status"
    private const val KEY_NEWCOMER = "common_call_plan_newcomer_"

    /** 活动开关 */
    @JvmStatic
    var callPlanSwitchStatus: Boolean
        get() = DataStoreProxy.instance().getValue(KEY_SWITCH, false)
        set(value) = DataStoreProxy.instance().putValue(KEY_SWITCH, value)

    /** 当前用户是否为活动新人 */
    @JvmStatic
    fun isCallPlanNewcomer(): Boolean = DataStoreProxy.instance().getValue(KEY_NEWCOMER + UserManager.getUserId(), false)

    @JvmStatic
    fun saveCallPlanNewcomer(newcomer: Boolean) {
        DataStoreProxy.instance().putValue(KEY_NEWCOMER + UserManager.getUserId(), newcomer)
    }
}
