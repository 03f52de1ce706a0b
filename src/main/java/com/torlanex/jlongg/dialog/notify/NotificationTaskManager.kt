/*
 * Queues top-of-screen notices, each tied to an activity, and shows them one at a time on that
 * activity's decor view. addTask enqueues a task and calls showNext only when nothing is on
 * screen. showNext pops tasks until one can be shown, slides it in and, once the stay ends, hands
 * it to onAnimatorEndAction, which must call onTaskFinished to move the queue on. currentView
 * doubles as the busy flag, so the three hooks should be set before the first addTask.
 */
package com.torlanex.jlongg.dialog.notify

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.LinkedList

/**
 * 应用内顶部通知的任务队列：一次展示一条，滑入后停留 display_time 秒，
 * 之后交给 onAnimatorEndAction，由它调用 onTaskFinished 移除并展示下一条
 */
class NotificationTaskManager private constructor() {

    /** 为任务生成通知视图 */
    var notificationLayout: ((Activity, NotificationTask) -> View)? = null

    /** 把任务数据填到视图上 */
    var dataLayoutBinder: ((View, NotificationTask) -> Unit)? = null

    /** 展示动画结束 */
    var onAnimatorEndAction: ((NotificationTask) -> Unit)? = null

    /**
     * Each task is paired with the activity it must appear on; when its turn comes, a task whose
     * activity is finishing is dropped.
     */
    private val tasks = LinkedList<Pair<Activity, NotificationTask>>()
    private var currentView: View? = null
    private var currentAnimator: Animator? = null

    fun addTask(activity: Activity?, task: NotificationTask) {
        if (activity == null) return
        tasks.add(activity to task)
        // A task added while another shows just waits; it is reached from onTaskFinished or
        // cancelAllTask.
        if (currentView == null) showNext()
    }

    /** 当前任务结束，移除视图并展示下一条 */
    fun onTaskFinished() {
        removeCurrent()
        showNext()
    }

    /** 清除该页面的全部任务 */
    fun cancelAllTask(activity: Activity?) {
        // A null activity matches no queued pair, so cancelAllTask(null) only takes down the
        // notice on screen and then shows the next one.
        tasks.removeAll { it.first == activity }
        val view = currentView
        if (view != null && (activity == null || view.context == activity)) {
            removeCurrent()
            showNext()
        }
    }

    private fun removeCurrent() {
        // Listeners are removed before cancel because cancel ends the animator, and onAnimationEnd
        // would otherwise schedule a finish for a view that is already gone.
        currentAnimator?.removeAllListeners()
        currentAnimator?.cancel()
        currentAnimator = null
        currentView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        currentView = null
    }

    private fun showNext() {
        while (tasks.isNotEmpty()) {
            val (activity, task) = tasks.removeFirst()
            if (activity.isFinishing) continue
            // With no notificationLayout set, every remaining task is drained and dropped, and the
            // loop ends with nothing shown.
            val view = notificationLayout?.invoke(activity, task) ?: continue
            dataLayoutBinder?.invoke(view, task)
            // If the decor view is not a FrameLayout, the task is skipped even though its view was
            // already built and bound.
            val decor = activity.window.decorView as? FrameLayout ?: continue
            decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
            currentView = view
            task.show_time = System.currentTimeMillis()
            // The start offset is 120dp in pixels: at density 3 the notice starts 360px above its
            // place and slides down to 0 over 300ms.
            val height = (120 * activity.resources.displayMetrics.density)
            val enter = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -height, 0f).setDuration(300)
            // 滑入后停留 display_time 秒，动画才算结束
            enter.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.postDelayed({
                        // The identity check turns a delayed run into a no-op once its view has
                        // been removed or replaced.
                        if (currentView === view) {
                            // invoke returns Unit, never null, so onTaskFinished runs here only
                            // when no onAnimatorEndAction is set; otherwise the hook owns that
                            // call.
                            onAnimatorEndAction?.invoke(task) ?: onTaskFinished()
                        }
                    }, task.display_time * 1000L)
                }
            })
            currentAnimator = enter
            enter.start()
            return
        }
    }

    companion object {
        private val INSTANCE = NotificationTaskManager()

        @JvmStatic
        fun getInstance(): NotificationTaskManager = INSTANCE
    }
}
