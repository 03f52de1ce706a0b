package com.jz.common.bean.socketmsg

import com.google.gson.annotations.SerializedName

/**
 * 长连接收到的消息：data 为业务数据 json(如 FindWorkInfo)
 */
data class SocketReceiveMessage(
    @SerializedName("cmd") val cmd: Int? = null,
    @SerializedName("data") val data: String = ""
)
