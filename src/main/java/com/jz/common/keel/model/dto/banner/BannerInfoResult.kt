package com.jz.common.keel.model.dto.banner

import java.io.Serializable

/**
 * 广告位信息(service/system/banner)：banner、浮层、弹窗三类，每类按广告位分组
 */
data class BannerInfoResult(
    var banner_list: List<ConfigInfo?>? = null,
    var layer_list: List<ConfigInfo?>? = null,
    var popup_list: List<ConfigInfo?>? = null
) : Serializable {

    /** 一个广告位：轮播间隔 roll_time(秒)，freq 展示频率 */
    data class ConfigInfo(
        var id: Int = 0,
        var position: String? = null,
        var roll_time: Int = 0,
        var freq: Int = 0,
        var medias: List<MediasInfo>? = null,
        var configs: List<ConfigInfo>? = null
    ) : Serializable

    /** 一条广告素材与跳转 */
    data class MediasInfo(
        var id: Int = 0,
        var title: String? = null,
        var img: String? = null,
        var url: String? = null,
        var url_type: Int = 0,
        var ios_url: String? = null,
        var android_url: String? = null
    ) : Serializable
}
