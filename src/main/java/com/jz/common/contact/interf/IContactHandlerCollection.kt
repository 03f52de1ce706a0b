/*
 * Contract for the interceptor set of one contact category. init supplies the activity and
 * operation listener, contactCategory names the category served, and process pushes the data
 * through the chain.
 */
package com.jz.common.contact.interf

import android.app.Activity
import com.jz.common.contact.bean.ContactCategoryEnum
import com.jz.common.contact.bean.ContactInterceptorChainBean

/**
 * 某一联系类别的拦截器集合
 */
interface IContactHandlerCollection {
    fun init(activity: Activity?, contactOperationListener: IContactOperationListener?)

    fun contactCategory(): ContactCategoryEnum

    /**
     * 让数据走一遍拦截链
     * @return true 被拦截处理
     */
    fun process(data: ContactInterceptorChainBean): Boolean
}
