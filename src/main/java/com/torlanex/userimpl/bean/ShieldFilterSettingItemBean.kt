package com.torlanex.userimpl.bean

/**
 * <pre>
 *      desc   : 设置列表的Item Bean
 * </pre>
 */
data class ShieldFilterSettingItemBean(

    //标题
    var title: String,


    //内容
    var content: String,

    //是否开启
    var openState: Int,
    var spKey: String,
    var showTips:String,
    var setKey:String

)
