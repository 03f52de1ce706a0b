/*
 * Fluent entry point for a contact action. Each add method and contactParams returns the helper so
 * the calls can be chained, and process starts the contact with what was set.
 */
package com.jz.common.contact.interf

import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactConfigParamsBean
import com.jz.common.contact.bean.ContactTypeEnum

/**
 * 联系入口
 */
interface IContactHelper {
    fun addEvaluationCardViewListener(evaluationCardViewListener: IEvaluationCardViewListener?): IContactHelper

    fun addContactResultListener(contactResultListener: IContactResultListener?): IContactHelper

    fun contactParams(
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum,
        contactConfigParamsBean: ContactConfigParamsBean?,
    ): IContactHelper

    fun process()
}
