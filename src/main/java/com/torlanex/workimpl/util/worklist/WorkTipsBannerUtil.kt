/*
 * A shared queue of banner tips for the top of the find-work list, built on BaseStreamerQueueUtil,
 * whose only tip here is the missing location permission notice. checkStreamerShowCondition
 * enqueues that tip when the top activity lacks location permission and then starts showing. Each
 * completed task re-checks and dequeues the tip once permission has been granted.
 */
package com.torlanex.workimpl.util.worklist

import com.jz.basic.tools.permissionx.XPermissionUtils
import com.jz.common.AppGlobal
import com.jz.common.utils.streamerqueue.BaseStreamerQueueUtil
import com.jz.common.utils.streamerqueue.StreamerQueueData
import com.torlanex.workimpl.bean.dto.resp.WorkTypeDto

/**
 * 找活列表顶部的提示横幅队列（首个 tab）
 */
class WorkTipsBannerUtil private constructor() : BaseStreamerQueueUtil() {

    companion object {
        /** 未开启定位提示 */
        val FIND_WORK_GPS_NOT_OPEN_TIPS = Pair(2, 1)

        private val sInstance by lazy { WorkTipsBannerUtil() }

        @JvmStatic
        fun getInstance(): WorkTipsBannerUtil = sInstance
    }

    /**
     * 列表加载后检查需要展示的提示并开始展示；workTypes 为当前选择的工种
     */
    fun checkStreamerShowCondition(workTypes: List<WorkTypeDto>? = null) {
        checkGpsNotOpenTipsStreamer()
        startShowStreamer()
    }

    override fun checkStreamerTaskComplete() {
        super.checkStreamerTaskComplete()
        // With no top activity, both the check here and the enqueue check return without changing
        // the queue.
        val activity = AppGlobal.instance.topActivityOfStack ?: return
        if (XPermissionUtils.getInstance().isHaveGpsPermission(activity)) {
            dequeueStreamer(FIND_WORK_GPS_NOT_OPEN_TIPS)
        }
    }

    private fun checkGpsNotOpenTipsStreamer() {
        val activity = AppGlobal.instance.topActivityOfStack ?: return
        if (!XPermissionUtils.getInstance().isHaveGpsPermission(activity)) {
            enqueueStreamer(StreamerQueueData().apply { rank = FIND_WORK_GPS_NOT_OPEN_TIPS })
        }
    }
}
