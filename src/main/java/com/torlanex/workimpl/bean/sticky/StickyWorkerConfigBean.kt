/*
 * Holds the config for boosting a worker card. The city and province caps sit two levels down, in
 * stickConfig.limitNum, and default to 0.
 */
package com.torlanex.workimpl.bean.sticky

/**
 * 找活名片加急配置：消耗/拥有的开工豆、加急前后的到期时间、可选城市数量上限、当前加急的地区（城市编码）
 */
data class StickyWorkerConfigBean(
    var consumeNum: Int = 0,
    var haveNum: Int = 0,
    var oldExpire: String? = null,
    var newExpire: String? = null,
    var stickConfig: StickConfig? = null,
    var topArea: List<String?>? = null
) {
    data class StickConfig(var limitNum: LimitNum? = null)

    /** 可选省份、城市的数量上限 */
    data class LimitNum(var province: Int = 0, var city: Int = 0)
}
