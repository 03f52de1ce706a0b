/*
 * Animates banner views along Y by their height. Showing a banner hides every other view in the
 * list and slides the chosen one down from -height to 0. Closing a banner slides it up and then
 * hides it. Each animator runs 300 ms and stays in running until it ends, so cancelAnimator can
 * stop every animation still in flight.
 */
package com.jz.common.utils.streamerqueue

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

/**
 * 横幅切换动画：展示时自上方滑入，关闭时向上滑出
 * @param height 横幅高度(px)
 * @param views 所有横幅
 */
class StreamerAnimatorHelper(private val height: Int, private val views: List<View>) {
    private val running = mutableListOf<Animator>()

    fun showBannerAnimator(view: View?) {
        view ?: return
        views.forEach { if (it !== view) it.visibility = View.GONE }
        view.visibility = View.VISIBLE
        start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -height.toFloat(), 0f), null)
    }

    fun closeBannerAnimator(view: View?) {
        view ?: return
        start(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -height.toFloat())) {
            view.visibility = View.GONE
            // The offset is reset after hiding, so the gone view is left at its resting position.
            view.translationY = 0f
        }
    }

    fun cancelAnimator() {
        // Iterates over a copy because cancel() fires onAnimationEnd, and that callback removes
        // entries from running during the loop.
        running.toList().forEach { it.cancel() }
        running.clear()
    }

    private fun start(animator: Animator, onEnd: (() -> Unit)?) {
        animator.duration = 300
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                running.remove(animation)
                onEnd?.invoke()
            }
        })
        running.add(animator)
        animator.start()
    }
}
