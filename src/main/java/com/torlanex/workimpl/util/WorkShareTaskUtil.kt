/*
 * Tracks the share task type in progress for one lifecycle owner. startTask sets it, stopTask
 * clears it, and the owner's ON_DESTROY event clears it and unregisters this observer.
 */
package com.torlanex.workimpl.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 首页积分分享任务的进行状态：从任务入口进入时开始，分享完成（"shareTask" 事件）、切换 tab 或页面销毁时结束。
 */
class WorkShareTaskUtil(lifecycle: Lifecycle) : LifecycleEventObserver {

    /** 进行中的任务类型，没有时为 null */
    var currentTask: String? = null
        private set

    init {
        lifecycle.addObserver(this)
    }

    fun startTask(taskType: String?) {
        // A null or empty type leaves the current task unchanged rather than clearing it.
        if (!taskType.isNullOrEmpty()) currentTask = taskType
    }

    fun stopTask() {
        currentTask = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopTask()
            source.lifecycle.removeObserver(this)
        }
    }
}
