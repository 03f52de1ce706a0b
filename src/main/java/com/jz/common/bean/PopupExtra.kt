/*
 * Gson maps JSON key bean_num onto beanNum; both fields nullable.
 */
package com.jz.common.bean

import com.google.gson.annotations.SerializedName

data class PopupExtra(
    @SerializedName("bean_num")
    var beanNum: Int?,
    var pid: Long?

)
