/*
 * Builds the socket request that reports page status: status and page type are serialized to JSON
 * and wrapped with the business command.
 */
package com.jz.common.bean.socketmsg

import com.google.gson.annotations.SerializedName
import com.jz.basic.json.JsonProxy
import com.torlanex.messagei.bean.SocketReq

/**
 * 找活页状态上报(经长连接发送)：status 页面状态，page_type 页面类型
 */
data class SocketSendMessageData(
    @SerializedName("status") val status: Int,
    @SerializedName("page_type") val pageType: Int
) {
    companion object {
        /** 业务消息 cmd(与调试页发送的业务消息相同) */
        const val CMD_BUSINESS = 4

        /**
         * JvmStatic lets Java call this on the class itself; the payload is the JSON form of this
         * data class.
         */
        @JvmStatic
        fun createSendData(status: Int, pageType: Int): SocketReq =
            SocketReq(CMD_BUSINESS, JsonProxy.instance().toJson(SocketSendMessageData(status, pageType)))
    }
}
