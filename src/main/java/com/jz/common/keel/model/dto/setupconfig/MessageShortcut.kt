package com.jz.common.keel.model.dto.setupconfig

import java.io.Serializable

/**
 * 聊天快捷入口(常用语等)
 */
class MessageShortcut : Serializable {
    var id: Int = 0
    var tag_text: String? = null
    var msg_type: Int = 0
    var scene: Int = 0
    var pub_work_type: Int = 0
    var sort: Int = 0
    /** 常用语入口的内容 */
    var word: String? = null
    /** 本地入口的图标(非后台下发) */
    @Transient
    var tagImageRes: Int = 0
}
