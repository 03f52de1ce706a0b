package com.torlanex.workimpl.bean.publishrecruit

/** 修改招工后带回“我的招工”页的信息（type 2 为修改） */
data class TransmitMyRecruitmentInfo(
    var type:Int = 0,
    var id:String? = null,
    var status:Int = 0,
    var new_sticky_status:Int = 0,
    var rxBusAddress:com.jz.common.bean.RxBusAddressBean? = null,
    var city_name:String? = null,
    var city_code:String? = null
) : java.io.Serializable
