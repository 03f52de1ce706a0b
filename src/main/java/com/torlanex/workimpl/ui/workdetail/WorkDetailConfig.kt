package com.torlanex.workimpl.ui.workdetail

import java.io.Serializable

/**
 * 详情页配置：由详情页 Activity 经参数传给 WorkDetailFragment
 *
 * @param aiCallFree 找工作页传入的限时免费打电话标签，不满足时为 null
 */
data class WorkDetailConfig(
    var mPid: Long = 0L,
    var mProCityCode: String? = null,
    var mProAddress: String? = null,
    var mProWorkType: String? = null,
    var pageType: Int = 0,
    var aiCallFree: Boolean? = null,
    var freeCodeForContact: String? = null,
    var isShowEvaluateDialog: Boolean = false,
    var subjectId: String? = null
) : Serializable
