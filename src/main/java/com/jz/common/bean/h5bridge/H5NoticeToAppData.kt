package com.jz.common.bean.h5bridge

/**
 * H5 通知 App 的事件：key 事件名，data 附带数据
 */
data class H5NoticeToAppData(val key: String? = null, val data: String? = null)
