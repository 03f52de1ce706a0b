package com.torlanex.workimpl.bean.dto.resp

import com.google.gson.annotations.SerializedName

/** 刷新招工结果：needBuy 0 成功，1 需购买；hasNums 为剩余开工豆（surplus_bean），annual_consumed 为消耗的年度套餐次数 */
data class WorkerFlashResp(
    @SerializedName("need_buy") var needBuy:Int? = null,
    @SerializedName("surplus_bean") var hasNums:Int? = null,
    var annual_consumed:Int? = null,
    var pid:Int? = null
)
