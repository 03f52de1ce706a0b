package com.torlanex.workimpl.ui.pending

import java.io.Serializable

/** 工人待处理的报名（service/worker/sign-up/flow） */
class PendingApplicationsBean : Serializable {

    /**
     * 一条报名。load 为本地状态：false 时列表项只显示空布局（详情尚未加载）。
     * time 为报名时间（秒）。
     */
    data class Item(
        var load: Boolean = false,
        var time: Long? = null,
        var jobInfo: JobInfo? = null
    ) : Serializable

    /** 报名的招工：标题为空时用工种名拼接 */
    data class JobInfo(
        var pro_title: String? = null,
        var work_types: List<WorkType>? = null
    ) : Serializable

    data class WorkType(var name: String = "") : Serializable
}
