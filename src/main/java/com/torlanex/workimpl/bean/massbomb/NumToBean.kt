/*
 * Serializable record of a count, its bean amount, a mutable selection flag, a display name and an
 * annual consumption figure that defaults to 0.
 */
package com.torlanex.workimpl.bean.massbomb

import java.io.Serializable

data class NumToBean(
    val num:Int?,
    val beans:Int?,
    var isSelect:Boolean,
    var packageShowName:String?,
    var annualConsumeNum:Int? = 0
):Serializable
