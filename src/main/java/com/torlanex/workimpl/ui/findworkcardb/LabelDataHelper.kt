/*
 * Keeps the work types and city codes picked so far in two process-wide lists, so they survive
 * moving between the city page and the work-type page. Setters replace a whole list at once.
 * Getters hand out copies, so a caller cannot change the cache by editing what it receives.
 */
package com.torlanex.workimpl.ui.findworkcardb

import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 新用户填写求职名片过程中已选的期望城市与工种，在选城市页、选工种页之间来回时保留；
 * 名片发布后或回到首页时清空。只在内存里。
 */
object LabelDataHelper {
    private val cacheWorkTypes = ArrayList<WorkTypeDto>()
    private val cacheCityCodes = ArrayList<String>()

    fun getCacheWorkType(): List<WorkTypeDto> = ArrayList(cacheWorkTypes)

    fun setCacheWorkTypeData(list: List<WorkTypeDto>) {
        cacheWorkTypes.clear()
        cacheWorkTypes.addAll(list)
    }

    fun clearCacheWorkTypeData() {
        cacheWorkTypes.clear()
    }

    fun getCacheCityCode(): ArrayList<String> = ArrayList(cacheCityCodes)

    fun setCacheCityCodeData(list: List<String>) {
        cacheCityCodes.clear()
        cacheCityCodes.addAll(list)
    }

    fun clearCacheCityData() {
        cacheCityCodes.clear()
    }
}
