package com.torlanex.workimpl.bean.workrelated

/** 保存/读取的找活筛选：type 1 找活；city_code、work_type 为逗号分隔的编码 */
data class WorkFilterInfo(
    var type:Int? = null,
    var city_code:String? = null,
    var work_type:String = "",
    var longitude:String? = null,
    var latitude:String? = null,
    var location_name:String? = null,
    var labels_all:String? = null,
    var locations:List<Location>? = null
) { data class Location(var longitude: String? = null, var latitude: String? = null, var location_name: String? = null) }
