/*
 * Request envelope serialized by Gson; seq, sent as id, is matched against a reply's client_msg_id
 * to find the pending callback.
 */
package com.torlanex.messagei.bean

import com.google.gson.annotations.SerializedName

/**
 * websocket 的发送及收到消息的实体
 */
class SocketReq(
    @SerializedName("cmd") val cmd: Int,
    @SerializedName("data") val data: String,
) {

    @SerializedName("id")
    val seq: String = System.nanoTime().toString()

    @SerializedName("need_response")
    var needResponse: Int = 0
}
