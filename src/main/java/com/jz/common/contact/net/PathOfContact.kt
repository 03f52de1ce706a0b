package com.jz.common.contact.net

/**
 * 描述：    //专门管理联系相关接口常量
 */
object PathOfContact {
    /**
     * 联系前置准备
     */
    const val CONTACT_PRE = "service/vno/contact/pre"

    /**
     * 联系
     */
    const val CONTACT = "service/vno/contact"
}
