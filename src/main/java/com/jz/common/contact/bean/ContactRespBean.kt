/*
 * Gson-mapped contact response: the JSON key tel fills callPhones, and code defaults to 0.
 */
package com.jz.common.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 联系接口返回参数；失败时只带错误码
 */
class ContactRespBean(
    var code: Int = 0,
) {
    @SerializedName("tel")
    var callPhones: List<String>? = null

    /** 是否虚拟号（隐私号）拨打，由请求参数带回 */
    var isPrivacyPhone: Boolean? = null
}
