/*
 * Relative H5 path strings. Unlike every route in RouterOfCommon, none starts with a slash. Values
 * are compared as exact strings, so case and separators matter.
 */
package com.jz.common.constance

object CommonH5Path {

    /**
     * This value and seven others share the activity/ first segment, so a check on that segment
     * alone matches all eight.
     */
    const val LARGE_RECHARGE = "activity/bigpay"

    const val CALL_MORE_TIMES = "activity/callMoreTimes"

    //求职找活发布信息-拨打电话获取真实电话的隐私帮助地址
   const val WORK_PHONE_PRIVAT_HELP = "virtualNumber/explain"

   //工作详情—遇到问题
   const val WORK_DETAIL_COMPLAINT = "help/report"
    //工作详情-换一批
    const val MESSAGE_RECOMMEND_TODAY = "recommend/today"

    /**
     * A single camelCase segment with no folder part, like captcha and mall below; its capital
     * letter must be kept exactly.
     */
    const val WORK_GROUP_BOMB = "groupMessage"

    const val SAVE_MONEY_PACKAGE = "activity/promoPackage"

    const val CHAT_FREE_PACKAGE = "activity/chatPackage"

    const val CLEAR_AD_PACKAGE = "activity/advert"

    const val ACTIVITY_PHONE_PACKAGE = "activity/phonePackage"

    const val ACTIVITY_INFINITE_CHAT_PACKAGE = "activity/infiniteChatPackage"

    const val REGISTRATION_GIFT_BAG = "activity/registrationGiftBag"

    //口令
    const val CAPTCHA = "captcha"

    //道具商场
    const val PROP_MALL = "mall"

    //求职找活发布信息-企业权益
    const val WORK_BUSINESS_EQUITY = "user/certification"

    //求职找活发布信息-企业权益-提交订单后的认证结果页
    const val USER_CERTIFICATION_RESULT = "user/certification/result"

    //企业首页
    const val WORK_ENTERPRISE_MIDDLE = "enterprise/middle"

    /**
     * WORK_BUSINESS_EQUITY, USER_CERTIFICATION_RESULT and this path all begin with
     * user/certification, so a prefix test on that string matches all three, while an equality
     * test matches only one.
     */
    const val WORK_REAL_NAME_AUTH = "user/certification/realname"

    //收货地址
    const val SHIPPING_ADDRESS = "user/addr"

}
