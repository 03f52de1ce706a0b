package com.torlanex.jlongg.dialog.notify

import java.io.Serializable

/**
 * 推送到应用内的通知消息：cmd 为 1 时 data 是通知任务的 JSON
 */
data class NotificationResponse(
    var cmd: Int = 0,
    var data: String? = null,
    var msg: String? = null
) : Serializable
