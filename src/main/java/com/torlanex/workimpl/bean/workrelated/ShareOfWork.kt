package com.torlanex.workimpl.bean.workrelated

import java.io.Serializable

/** 招工分享信息 */
data class ShareOfWork(
    var title: String? = null,
    var content: String? = null,
    var url: String? = null,
    var img_url: String? = null
) : Serializable
