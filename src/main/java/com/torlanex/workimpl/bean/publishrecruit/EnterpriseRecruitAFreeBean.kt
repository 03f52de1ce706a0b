/*
 * Gson-mapped response giving an enterprise's free publishing allowance and bean balance. Every
 * field is nullable, so a missing JSON key leaves that field null instead of failing the parse.
 */
package com.torlanex.workimpl.bean.publishrecruit

import com.google.gson.annotations.SerializedName

data class EnterpriseRecruitAFreeBean(
    //企业可免费发布数
    @SerializedName("a_free_num")
    val freeNum:Int?,

    //接口配置的免费发布数
    @SerializedName("a_conf_free_num")
    val confFreeNum:Int?,

    //是否伯乐协议企业，0免费企业，1付费企业
    @SerializedName("a_is_free")
    val isFree:Int?,

    //当前账户剩余的招豆数
    @SerializedName("bean_num")
    val beanNum:Int?,

    //年度消耗招豆总数
    @SerializedName("annual_consume_num")
    val annualConsumeNum:Int?
)
