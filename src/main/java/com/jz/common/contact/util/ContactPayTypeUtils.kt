/*
 * Decides from the pay type alone whether a contact costs nothing.
 */
package com.jz.common.contact.util

import com.jz.common.contact.bean.ContactPreparationDataConst

object ContactPayTypeUtils {
    /**
     * 已联系过或消耗免费权益时本次联系不花钱
     */
    @JvmStatic
    fun checkFreeContact(payType: Int?, payTypeKind: Int?): Boolean {
        return payType == ContactPreparationDataConst.PayTypeConst.CONTACTED ||
                payType == ContactPreparationDataConst.PayTypeConst.CONSUME_FREE_BENEFITS
    }
}
