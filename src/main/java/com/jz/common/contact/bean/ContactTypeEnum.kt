/*
 * ContactFragment checks only for CALL, to decide whether the dial prompt may appear.
 */
package com.jz.common.contact.bean

/**
 * 联系方式：拨打电话、立即沟通、投递申请、交换电话、交换微信
 */
enum class ContactTypeEnum {
    CALL,
    CHAT,
    APPLY,
    EXCHANGE_PHONE,
    EXCHANGE_WECHAT,
}
