package com.jz.common.city.location

import com.jz.common.utils.CommonLocationInfo
import com.jz.scaffold.keel.service.IService

/**
 * GPS 定位服务（由应用模块提供，ARouter /commonService/cityLocation）
 */
interface ICityLocationService : IService {
    /** 定位结果回调：(是否定位成功, 定位信息) */
    fun setLocationCallbackListener(listener: ((Boolean, CommonLocationInfo) -> Unit)?)

    /** 开始一次 GPS 定位（需已授权定位权限） */
    fun startGpsLocation()
}
