package com.jz.common.utils.dialogqueue

/**
 * 新人礼包领取资格
 */
data class CheckFactorNewGiftBean(
    var is_show: Int? = null,
    var is_receive: Int? = null,
    var bean_num: Int? = null,
    var url: String? = null
)
