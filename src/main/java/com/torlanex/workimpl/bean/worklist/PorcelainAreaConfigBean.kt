package com.torlanex.workimpl.bean.worklist

import com.google.gson.annotations.SerializedName

/** 瓷片区配置；showIdentity 0 为所有身份可见；android_* / h5_url 为点击后的跳转（同金刚位） */
data class PorcelainAreaConfigBean(
    var id:Int? = null,
    var name:String? = null,
    var icon:String? = null,
    @SerializedName("jump_config") var jumpConfig:JumpConfigBean? = null,
    @SerializedName("show_identity") var showIdentity:Int? = 0,
    @SerializedName("config_list") var configList:List<PorcelainAreaConfigBean>? = null,
    @SerializedName("android_appid") var androidAppId:String? = null,
    @SerializedName("android_path") var androidPath:String? = null,
    @SerializedName("android_url") var androidUrl:String? = null,
    @SerializedName("h5_url") var h5Url:String? = null
)
