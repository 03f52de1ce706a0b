package com.torlanex.workimpl.ui.groupbomb

import java.io.Serializable

/**
 * The generated equals and hashCode compare ages and inviteMode by array reference, so two beans
 * whose arrays hold the same values are not equal.
 */
data class SelectConfigBean(
    var isEnable: Boolean = false,//当前设置是否启用
    var peopleNum: Int = 0,//人数限制
    var pid: Long = 0L,//项目id
    var pro_title: String = "",//pro_title 项目名称
    var pro_description: String = "",//pro_description 项目描述
    var exchange_wx: String = "",//exchange_wx微信
    var communication_template: String = "",// communication_template 通知模板
    var ages: IntArray = intArrayOf(),//age邀请人年龄，
    var inviteMode: IntArray = intArrayOf(),//inviteMode邀请方式，
    var sex: Int = 0,//sex(默认传0)，
    var beans_total: Int = 0,//beans_total(默认传0)，
    var payType: Int = 0,// 支付方式(默认传0)，
    var packageShowName: String = "",//套餐展示名
    var annualConsumeNum: Int? = 0,//年消耗积分
) : Serializable
