package com.jz.common.city

/**
 * 旧的城市选择器配置方式，推荐使用 CitySelectorParams
 */
interface ICitySelectorConfig {
    /** 最多可选个数 */
    fun configSelectorMaxNum(): Int = 1
}
