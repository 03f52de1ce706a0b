package com.jz.common.bean

import java.io.Serializable

/**
 * 微信小程序：原始 id 与页面路径
 */
data class MiniProgramBean(
    var app_id: String? = null,
    var path: String = ""
) : Serializable
