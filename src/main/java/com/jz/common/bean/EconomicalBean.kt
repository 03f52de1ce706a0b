/*
 * Gson-mapped data class for daily call quota, expiry, test group and purchase flags. Every
 * parameter has a default, so any of them can be left out when building one, and omitted values
 * stay null or false.
 */
package com.jz.common.bean

import com.google.gson.annotations.SerializedName

data class EconomicalBean(
        val list: List<Any>? = null,
        @SerializedName("surplus_call_times_today")
        val surplusCallTimesToday: Int? = null,
        @SerializedName("is_new")
        val isNew: Boolean? = null,
        @SerializedName("expire_time")
        val expireTime: Long? = null,

        @SerializedName("a_b")
        var abTest: String? = null,
        @SerializedName("have_buy")
        var haveBuy: Boolean = false,
        @SerializedName("is_activity_enable")
        var isActivityEnable: Boolean = false,
        @SerializedName("surplus_call_times_added")
        var surplusCallTimesAdded: Int? = null
)
