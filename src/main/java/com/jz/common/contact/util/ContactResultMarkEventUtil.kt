/*
 * Writes one info log line per contact result, carrying the category, type, target id, scene, page
 * and success flag.
 */
package com.jz.common.contact.util

import com.jz.basic.log.LogProxy
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactInterceptorChainBean

/**
 * 联系结果埋点
 */
object ContactResultMarkEventUtil {
    private const val TAG = "ContactResultMark"

    @JvmStatic
    fun contactResultMarkEvent(data: ContactInterceptorChainBean?, succeed: Boolean) {
        // A null bean logs nothing.
        data ?: return
        val params = data.contactConfigParamsBean
        // Recruitment contacts are keyed by pid and every other category by uid. Either id prints
        // as null when the params bean is missing.
        val objectId = if (data.contactCategory == ContactCategoryEnum.RECRUITMENT) params?.pid else params?.uid
        LogProxy.instance().i(
            TAG,
            "category=${data.contactCategory} type=${data.contactType} id=$objectId " +
                    "scene=${params?.scene} page=${params?.markParams?.page} result=$succeed"
        )
    }
}
