/*
 * Keeps a rank-ordered queue of banner items and shows at most one at a time through the onShow,
 * onClose and onEmpty callbacks set by addStreamerListener. Subclasses add items with
 * enqueueStreamer and remove finished ones in checkStreamerTaskComplete, which startShowStreamer
 * runs before it picks the head of the queue. The current field marks the item on screen. Closing
 * an item dequeues it and shows the next, while clicking only clears current, so the next resume
 * checks the item again and may show it again. ON_RESUME and an unhidden parent both call
 * startShowStreamer, and ON_DESTROY drops the callbacks.
 */
package com.jz.common.utils.streamerqueue

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面顶部提示横幅队列：按 rank 排序，同一时间只展示一条；
 * 关闭或任务完成后展示下一条，队列空时通知隐藏。
 */
abstract class BaseStreamerQueueUtil : LifecycleEventObserver {
    private val queue = mutableListOf<StreamerQueueData>()
    private var current: StreamerQueueData? = null
    private var onShow: ((StreamerQueueData) -> Unit)? = null
    private var onClose: ((StreamerQueueData) -> Unit)? = null
    private var onEmpty: (() -> Unit)? = null
    private var ownerId = 0
    private var parentHidden = false

    val streamerQueueSize: Int
        get() = queue.size

    /** 绑定使用者(如页面 hashCode)，换了使用者时清空队列 */
    fun init(ownerId: Int) {
        // Calling again with the same owner keeps the queue, so repeated init from one page loses
        // nothing.
        if (this.ownerId != ownerId) {
            this.ownerId = ownerId
            clearStreamerQueue()
        }
    }

    fun addStreamerListener(
        onShow: (StreamerQueueData) -> Unit,
        onClose: (StreamerQueueData) -> Unit,
        onEmpty: () -> Unit
    ) {
        this.onShow = onShow
        this.onClose = onClose
        this.onEmpty = onEmpty
    }

    /** 加入队列(同一 rank 只保留一条) */
    protected fun enqueueStreamer(data: StreamerQueueData) {
        // One item per rank: a new item with rank (2, 1) replaces any queued (2, 1) before the
        // list is sorted.
        queue.removeAll { it.rank == data.rank }
        queue.add(data)
        // Sorts ascending by first and then by second, so (1, 5) comes before (2, 0) and the head
        // of the queue is the lowest rank.
        queue.sortWith(compareBy({ it.rank.first }, { it.rank.second }))
    }

    /** 移出队列；正在展示的被移出时展示下一条 */
    protected fun dequeueStreamer(rank: Pair<Int, Int>) {
        queue.removeAll { it.rank == rank }
        val showing = current
        // Removing an item that is not on screen only changes the queue and triggers no callbacks.
        if (showing != null && showing.rank == rank) {
            current = null
            onClose?.invoke(showing)
            startShowStreamer()
        }
    }

    protected fun isContainsAssignType(rank: Pair<Int, Int>): Boolean = queue.any { it.rank == rank }

    /** 移除已完成的提示任务(子类按条件 dequeueStreamer) */
    open fun checkStreamerTaskComplete() {}

    /** 展示队首；队列空时通知隐藏 */
    fun startShowStreamer() {
        if (parentHidden) return
        checkStreamerTaskComplete()
        // An item already on screen is left in place; the next one appears only after the current
        // one is dequeued or clicked.
        if (current != null) return
        val first = queue.firstOrNull()
        if (first == null) {
            onEmpty?.invoke()
        } else {
            current = first
            onShow?.invoke(first)
        }
    }

    /** 用户关闭横幅 */
    fun closeStreamer(data: StreamerQueueData) {
        dequeueStreamer(data.rank)
    }

    /** 用户点击横幅：回到页面时检查任务是否完成 */
    fun onClickStreamer(data: StreamerQueueData) {
        // Uses an identity check, so only the exact object on screen is released; it stays queued
        // for the next check.
        if (current === data) current = null
    }

    /** 所在的父页面显示/隐藏 */
    fun onParentFragmentChanged(hidden: Boolean) {
        parentHidden = hidden
        if (!hidden) startShowStreamer()
    }

    open fun clearStreamerQueue() {
        queue.clear()
        current = null
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> startShowStreamer()
            Lifecycle.Event.ON_DESTROY -> {
                onShow = null
                onClose = null
                onEmpty = null
            }
            else -> {}
        }
    }
}
