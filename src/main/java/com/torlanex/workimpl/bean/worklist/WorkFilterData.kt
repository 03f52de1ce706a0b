package com.torlanex.workimpl.bean.worklist

/** 找活列表的筛选条件；haveCard 表示工种来自找活名片 */
data class WorkFilterData(
    var citys:List<com.jz.common.city.bean.CityDataBean>? = null,
    var workTypes:List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null,
    var haveCard:Boolean = false
)
