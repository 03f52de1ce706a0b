package com.torlanex.workimpl.bean.enterprisespecial

/** 企业专区配置 */
data class EnterpriseSpecialConfig(
    var id:Long? = null,
    var name:String? = null,
    var logo:String? = null,
    var banner:String? = null
)
