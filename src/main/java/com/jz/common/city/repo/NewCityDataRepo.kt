package com.jz.common.city.repo

import com.jz.common.city.bean.CityDataBean

/**
 * 按 code 取单个城市；每次返回新对象，调用方可以直接改（如补经纬度）
 */
object NewCityDataRepo {

    @JvmStatic
    fun getCityData(cityCode: String?): CityDataBean? = CityDataRepo.getCityByCityCode(cityCode)

    /** 简称；找不到时返回空串 */
    @JvmStatic
    fun getCityShortName(cityCode: String?): String = CityDataRepo.getCityName(cityCode)
}
