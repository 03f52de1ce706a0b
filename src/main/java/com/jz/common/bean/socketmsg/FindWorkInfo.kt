package com.jz.common.bean.socketmsg

import com.google.gson.annotations.SerializedName

/**
 * 长连接推送的职位
 */
data class FindWorkInfo(@SerializedName("pid") val pid: Long? = null)
