package com.torlanex.workimpl.bean.worklist

/** 语音识别出的城市与工种 */
data class VoiceRecognizeData(
    var cityData: com.jz.common.city.bean.CityDataBean? = null,
    var workTypeList: List<com.torlanex.workimpl.bean.dto.resp.WorkTypeDto>? = null
)
