package com.jz.common.keel.model.dto

/**
 * 小程序二维码
 */
data class MiniAppQrcodeBean(var url: String? = null)
