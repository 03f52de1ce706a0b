package com.jz.common.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * @File : ContactPreparationRespBean
 * @Des : 联系准备接口返回参数
 */
data class ContactPreparationRespBean(

    @SerializedName("pay_type")
    val payType: Int ?= null,

    @SerializedName("pay_type_kind")
    val payTypeKind: Int ?= null,

    @SerializedName("dialog_type")
    val dialogType: Int ?= null,

    @SerializedName("src")
    val callerPhone: String?= null,

    @SerializedName("current_expend_beans")
    val currentExpendBeans: Int = 0,

    @SerializedName("user_beans")
    val userBeans: Int = 0,

)
