/*
 * Base for page dialog queues. Subclasses keep a list of QueueData, order it by parentType, skip
 * duplicates by type, and pass the head to the show callback, which reports whether it showed. As
 * a LifecycleEventObserver it can be registered on a page, and by default it ignores lifecycle
 * events. The screen and hot-splash checks let subclasses tell a real page change apart from the
 * screen turning off or a splash screen covering the page.
 */
package com.jz.common.utils.dialogqueue

import android.content.Context
import android.os.PowerManager
import com.jz.common.AppGlobal
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 页面弹窗队列的公共部分：按类型排序、判重，以及展示回调(返回是否已展示)
 */
abstract class BaseDialogQueueUtil : LifecycleEventObserver {

    /**
     * Holds only one callback; adding another replaces it.
     */
    @JvmField
    protected var onShowDialogListener: ((QueueData) -> Boolean)? = null

    /** 设置展示队首弹窗的回调，返回 true 表示已展示 */
    fun addOnShowDialogListener(listener: (QueueData) -> Boolean) {
        onShowDialogListener = listener
    }

    fun getOnShowDialogListener(): ((QueueData) -> Boolean)? = onShowDialogListener

    /** 按类型升序排列(类型值小的优先) */
    protected fun sortQueue(queue: MutableList<QueueData>) {
        // sortBy is stable, so entries with the same parentType keep their insertion order.
        queue.sortBy { it.parentType }
    }

    /** 队列中是否已有该类型 */
    protected fun isContainsAssignType(queue: List<QueueData>, type: Int): Boolean = queue.any { it.parentType == type }

    /** 展示一个弹窗(需要自行展示的队列覆盖) */
    open fun showDialog(queueData: QueueData, context: Context, fragment: Fragment) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}

    /** 屏幕是否亮着：灭屏/锁屏引起的 onStop 不算跳到了别的页面 */
    protected fun isScreenOn(): Boolean {
        val powerManager = AppGlobal.instance.application.getSystemService(Context.POWER_SERVICE) as? PowerManager
        // With no PowerManager available, the screen counts as on.
        return powerManager?.isInteractive ?: true
    }

    /** 栈顶是否热启动开屏页：热启动开屏盖住页面引起的 onStop 不算跳到了别的页面 */
    protected fun isHotSplashActivity(): Boolean =
        AppGlobal.instance.topActivityOfStack?.javaClass?.name == "com.torlanex.jlongg.main.activity.hotsplash.HotSplashActivity"
}
