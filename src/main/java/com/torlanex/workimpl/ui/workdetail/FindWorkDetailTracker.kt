/*
 * Logs a detail-page visit only when this tracker's pid equals the shared currentPid. The check
 * runs when setPid delivers data and on each ON_RESUME. currentPid is one static value set through
 * setCurrentPid, so among several trackers only the matching one records.
 */
package com.torlanex.workimpl.ui.workdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jz.common.meerkat.event.AppMarKEventUtil

/**
 * 详情页查找页屏幕埋点：页面可见时记录当前展示的职位
 */
class FindWorkDetailTracker() : LifecycleObserver {
    private var pid: Int = 0
    private var mine: Boolean = false

    /**
     * The no-argument constructor registers nothing; this one adds the tracker to the lifecycle so
     * onResume is called.
     */
    constructor(lifecycle: Lifecycle) : this() {
        lifecycle.addObserver(this)
    }

    /** 详情数据到达后设置职位，可见时立即记录 */
    fun setPid(pid: Int, mine: Boolean) {
        this.pid = pid
        this.mine = mine
        record()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        record()
    }

    private fun record() {
        // A pid of 0 means no data yet, so nothing is logged. For example, pid 42 logs only while
        // currentPid is 42.
        if (pid != 0 && currentPid == pid.toLong()) {
            AppMarKEventUtil.initialize().visitPage("/recruit/info/detail", pid, mine)
        }
    }

    companion object {
        /** 详情页当前展示的职位 */
        private var currentPid: Long = 0L

        @JvmStatic
        fun setCurrentPid(pid: Long) {
            currentPid = pid
        }
    }
}
