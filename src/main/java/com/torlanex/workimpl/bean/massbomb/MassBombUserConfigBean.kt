package com.torlanex.workimpl.bean.massbomb

/** 群发炸弹用户配置：沟通模板、交换微信、人数对应的开工豆档位、可选年龄段 */
data class MassBombUserConfigBean(
    var communication_template: String = "",
    var exchange_wx: String? = null,
    var num_to_beans: MutableList<NumToBean> = mutableListOf(),
    var age_enums: MutableList<AgeEnum>? = null
) {
    /** 年龄段：enum 为提交的年龄段值（ages） */
    data class AgeEnum(var enum: Int = 0, var name: String? = null, var isSelect: Boolean = false)
}
