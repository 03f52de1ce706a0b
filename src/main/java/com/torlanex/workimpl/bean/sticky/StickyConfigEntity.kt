/*
 * Holds the config for booking a pinned posting. Bean balances and membership counts sit at the
 * top level, with two StickConfig rule sets (one for beans, one for membership) that share the
 * ProvinceCity pair type.
 */
package com.torlanex.workimpl.bean.sticky

/**
 * 预约置顶配置：是否超级会员、会员可用次数、需消耗/拥有的开工豆，以及开工豆与会员两种置顶方式的规则
 */
data class StickyConfigEntity(
    var is_membership: Int = 0,
    var membership_num: Int = 0,
    var consume_num: Int = 0,
    var have_num: Int = 0,
    var membership_consume_info: MembershipConsumeInfo? = null,
    var stick_config: StickConfig? = null,
    var membership_stick_config: StickConfig? = null
) {
    data class MembershipConsumeInfo(
        var membership_total_consume_num: Int? = null,
        var user_already_consume_num: Int? = null
    )

    /** 置顶规则：weight 为省/市每天消耗的倍数，basic_beans 为基础开工豆，limit_num 为可同时置顶的省/市数量 */
    data class StickConfig(
        var weight: ProvinceCity? = null,
        var basic_beans: Int? = null,
        var limit_num: ProvinceCity? = null
    )

    /**
     * Every field is nullable, so absent values stay null rather than 0.
     */
    data class ProvinceCity(var province: Int? = null, var city: Int? = null)
}
