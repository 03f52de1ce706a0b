/*
 * Callbacks for the outcome of a contact. onContactResult reports success together with the
 * category, the type and a response that may be null; the other two report an abandoned dial and a
 * submitted evaluation.
 */
package com.jz.common.contact.interf

import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum

/**
 * 联系结果回调
 */
interface IContactResultListener {
    fun onContactResult(
        succeed: Boolean,
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum,
        contactRespBean: ContactRespBean?,
    )

    /** 用户在拨号提示中放弃拨号 */
    fun onInterruptDial(callerPhone: String)

    /** 评价提交成功 */
    fun onEvaluateSucceed()
}
