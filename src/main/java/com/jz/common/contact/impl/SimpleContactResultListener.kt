/*
 * No-op IContactResultListener. Because the class is open, a subclass overrides only the callbacks
 * it needs, and the rest silently do nothing.
 */
package com.jz.common.contact.impl

import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactRespBean
import com.jz.common.contact.bean.ContactTypeEnum
import com.jz.common.contact.interf.IContactResultListener

/**
 * 只需关心部分回调时继承
 */
open class SimpleContactResultListener : IContactResultListener {
    override fun onContactResult(
        succeed: Boolean,
        contactCategory: ContactCategoryEnum,
        contactType: ContactTypeEnum,
        contactRespBean: ContactRespBean?,
    ) {
    }

    override fun onInterruptDial(callerPhone: String) {}

    override fun onEvaluateSucceed() {}
}
