package com.torlanex.workimpl.bean.sticky

/** 置顶/预约结果；need_buy 1 需先购买开工豆。share*、fromPage 为本地填入，供置顶后分享与刷新 */
data class StickyResult(
    var need_buy:Int = 0,
    var surplus_bean:Int? = null,
    var flow_id:Int = 0,
    var annual_consumed:Int? = null,
    var sharePid:Long = 0,
    var shareWorkType:Int = 0,
    var shareCityCode:String = "",
    var shareCityName:String = "",
    var fromPage:Int = 0
)
