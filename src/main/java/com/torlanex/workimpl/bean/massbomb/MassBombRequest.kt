package com.torlanex.workimpl.bean.massbomb

/** 群发炸弹下单参数（转 JSON 随订单提交） */
data class MassBombRequest(
    val pid: Int,
    val people_num: Int,
    val invite_mode: IntArray,
    val exchange_wx: String,
    val communication_template: String,
    val ages: IntArray,
    val sex: Int
)
