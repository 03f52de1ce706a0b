/*
 * Carries a user's bean, integral and paid-right figures, parsed by Gson from the annotated JSON
 * keys; three rights share the EconomicalBean shape.
 */
package com.jz.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so on the JVM Kotlin also generates a no-argument constructor
 * that Gson can use; keys absent from the JSON then keep these defaults, which is null for all but
 * thisMonthExpiredBeanNum, where it is zero.
 */
data class UserRightsInfoBean(
    @SerializedName("beans_total")
    val beansTotal: Int? = null,@SerializedName("freeze_beans_num")
    val freezeBeansNum: Int? = null,
    @SerializedName("integral_total")
    val integralTotal: Int? = null,
    @SerializedName("first_package")
    val firstPackage: Boolean? = null,
    @SerializedName("first_package_price")
    val firstPackagePrice: Int? = null,
    @SerializedName("this_month_expired_bean_num")
    val thisMonthExpiredBeanNum: Int = 0,
    // 限时优惠价
    @SerializedName("economical")
    val economical: EconomicalBean? = null,
    @SerializedName("clear_advertising")
    val clearAdvertisingRight: ClearAdvertisingRightBean? = null,
    @SerializedName("clcd")
    val chatFree: EconomicalBean? = null,
    @SerializedName("infinitely_chat")
    val unlimitedChat: EconomicalBean? = null,
    @SerializedName("fast_phone_card")
    val quickCall: EconomicalBean? = null,
)
