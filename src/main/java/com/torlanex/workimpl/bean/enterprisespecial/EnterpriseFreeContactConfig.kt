package com.torlanex.workimpl.bean.enterprisespecial

/** 企业招工免费联系次数 */
data class EnterpriseFreeContactConfig(
    var free_num:Int? = null,
    var total_num:Int? = null
)
