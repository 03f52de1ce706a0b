/*
 * Posts and observes one string on a single JgjDataBus key. The observer is bound to the given
 * owner, and its block takes a nullable String.
 */
package com.jz.common.mamanger

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jz.basic.databus.JgjDataBus

/**
 * 企业专区道具选择结果(购买成功后通知选择页关闭)
 */
object SelectRecruitServiceDataBusManager {
    private const val KEY = "common_select_recruit_service_data"

    @JvmStatic
    fun postSelectRecruitServiceData(data: String) {
        JgjDataBus.instance().with<String>(KEY).postData(data)
    }

    @JvmStatic
    fun observeSelectRecruitServiceData(owner: LifecycleOwner, block: (String?) -> Unit) {
        JgjDataBus.instance().with<String>(KEY).observeIn(owner, Observer { block(it) })
    }
}
