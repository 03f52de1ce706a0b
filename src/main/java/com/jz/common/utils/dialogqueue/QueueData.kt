package com.jz.common.utils.dialogqueue

import com.jz.common.bean.MyJobStatusBean
import com.jz.common.keel.model.dto.banner.BannerInfoResult

/**
 * 弹窗队列项：parentType 弹窗类型(数值小的先展示)，data 展示所需数据
 */
class QueueData @JvmOverloads constructor(val parentType: Int, val data: Any? = null) {
    /** 已在展示 */
    var isShowing: Boolean = false

    /** 职位状态弹窗的职位 */
    var jobStatusList: MyJobStatusBean? = null

    /** 广告弹窗数据 */
    val banner: BannerInfoResult?
        get() = data as? BannerInfoResult
}
