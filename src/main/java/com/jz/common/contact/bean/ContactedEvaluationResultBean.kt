/*
 * Gson-mapped result of submitting an evaluation; every field is nullable, including the nested
 * compensation object.
 */
package com.jz.common.contact.bean

import com.google.gson.annotations.SerializedName

/**
 * 提交评价结果
 */
data class ContactedEvaluationResultBean(
    @SerializedName("send_integral")
    val sendIntegral: Int? = null,
    @SerializedName("compensation")
    val compensation: Compensation? = null,
) {
    data class Compensation(
        /** 赔付的免费联系个数 */
        @SerializedName("free_contact_num")
        val freeContactNum: Int? = null,
    )
}
