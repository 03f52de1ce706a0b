/*
 * Serializable mutable holder for one pinned city's code, name and expiry time, all nullable.
 */
package com.torlanex.workimpl.bean.workdetail

import java.io.Serializable

class StickCity : Serializable {
    var city_code: String?=null  // 置顶城市code
    var city_name: String? = null //置顶城市名称
    var expire_time: String? = null  // 到期时间
}
