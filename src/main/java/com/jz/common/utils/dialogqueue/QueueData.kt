/*
 * One queued dialog. parentType orders it, and the untyped data field carries its payload. The
 * read-only getters cast data to the type each dialog expects and give null, 0 or an empty list
 * when the type does not match. For example, QueueData(5, 2) has childType 2, while banner and
 * popupConfig are null.
 */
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

    /** 子类型(如身份弹窗 1 选择身份、2 新用户指引) */
    val childType: Int
        get() = data as? Int ?: 0

    /** 看小说引导弹窗的配置、职位与工人信息 */
    var popupConfigInfo: BannerInfoResult.ConfigInfo? = null
    /**
     * Mutable extras, set after construction rather than passed in data.
     */
    var workInfo: Any? = null
    var workerInfo: Any? = null

    /** 找工人：即将到期的职位(续期弹窗)、当日报名人数、认证/体验弹窗配置、浏览与沟通的工人数 */
    val expireSelfList: List<com.jz.common.bean.JobExpireData>
        get() = (data as? List<*>)?.filterIsInstance<com.jz.common.bean.JobExpireData>().orEmpty()
    var signUpDailyNum: Int? = null
    val popupConfig: com.jz.common.bean.PopupConfig?
        get() = data as? com.jz.common.bean.PopupConfig
    var viewNum: Int = 0
    var contactNum: Int = 0

    /** 广告弹窗数据 */
    val banner: BannerInfoResult?
        get() = data as? BannerInfoResult
}
