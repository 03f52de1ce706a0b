/*
 * Integer codes that are compared against the pay_type and pay_type_kind values of the contact
 * preparation response. ContactCentralInterceptor checks payTypeKind against CONSUME_BEANS to
 * decide whether bean balances are checked.
 */
package com.jz.common.contact.bean

/**
 * Holds the constants only through its nested objects. Names do not always match their values
 * (CONSUME_EQUITY_9 holds 10), so compare by value.
 */
class ContactPreparationDataConst {

    /**
     * 联系付费何种方式常量定义
     */
    object PayTypeConst {
        //--- 1 已联系
        const val CONTACTED = 1

        //--- 2 消耗权益-付费权益
        const val CONSUME_PAID_BENEFITS = 2

        //--- 3 消耗权益-免费权益
        const val CONSUME_FREE_BENEFITS = 3

    }

    /**
     * 联系付费权益类型常量定义
     */
    object PayTypeKind {

        //--- 2 消耗工豆
        const val CONSUME_BEANS = 2

        //--- 3 消耗权益
        const val CONSUME_EQUITY_3 = 3

        //--- 4 消耗权益
        const val CONSUME_EQUITY_4 = 4

        //--- 5 消耗权益
        const val CONSUME_EQUITY_5 = 5

        //--- 6 消耗权益
        const val CONSUME_EQUITY_6 = 6

        //--- 7 消耗权益
        const val CONSUME_EQUITY_7 = 7

        //--- 8 消耗权益
        const val CONSUME_EQUITY_8 = 8

        //--- 10 消耗权益
        const val CONSUME_EQUITY_9 = 10

        //--- 12 不限时一键沟通
        const val UNLIMITED_CHAT = 12

        //--- 13 快捷通话
        const val QUICK_CALL = 13
    }
}
