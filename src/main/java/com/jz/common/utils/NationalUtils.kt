/*
 * Maps the first two characters of a region code to a province-level name through a fixed table.
 */
package com.jz.common.utils

/**
 * 省级行政区名称(按行政区划代码前两位)
 */
class NationalUtils private constructor() {

    /** 省名，code 如 "110000" 或 "11"；未知时为 null */
    fun getProvinceName(code: String?): String? {
        // Null, empty and shorter-than-2 codes give null.
        if (code.isNullOrEmpty() || code.length < 2) return null
        // Only the prefix is used: "110105" and "11" both give the 北京 entry, and an unlisted
        // prefix such as "99" gives null.
        return PROVINCES[code.substring(0, 2)]
    }

    companion object {
        /** 全国 */
        const val MAIN_LAD = "全国"

        private val PROVINCES = mapOf(
            "11" to "北京", "12" to "天津", "13" to "河北", "14" to "山西", "15" to "内蒙古",
            "21" to "辽宁", "22" to "吉林", "23" to "黑龙江", "31" to "上海", "32" to "江苏",
            "33" to "浙江", "34" to "安徽", "35" to "福建", "36" to "江西", "37" to "山东",
            "41" to "河南", "42" to "湖北", "43" to "湖南", "44" to "广东", "45" to "广西",
            "46" to "海南", "50" to "重庆", "51" to "四川", "52" to "贵州", "53" to "云南",
            "54" to "西藏", "61" to "陕西", "62" to "甘肃", "63" to "青海", "64" to "宁夏",
            "65" to "新疆", "71" to "台湾", "81" to "香港", "82" to "澳门"
        )

        /**
         * Lazily created singleton. The class holds no state besides the shared table.
         */
        private val INSTANCE by lazy { NationalUtils() }

        @JvmStatic
        fun instance(): NationalUtils = INSTANCE
    }
}
