package com.torlanex.workimpl.bean.sticky

import com.google.gson.annotations.SerializedName

/** 找活名片加急结果；needBuy 1 需先购买开工豆 */
data class StickyWorkerResult(
    @SerializedName("need_buy") var needBuy:Int = 0,
    @SerializedName("flow_id") var flowId:Int = 0,
    @SerializedName("city_code") var cityCode:String? = null,
    @SerializedName("city_name") var cityName:String? = null,
    @SerializedName("work_type") var workType:String? = null,
    @SerializedName("work_name") var workName:String? = null,
    @SerializedName("work_level") var workLevel:Int? = null
)
