/*
 * Slides a bound view sideways by 60% of its width on hide and back to 0 on show; the hidden flag
 * makes repeated calls with the same state no-ops.
 */
package com.jz.common.widget.floatbanner

import android.animation.ObjectAnimator
import android.view.View

/**
 * 列表滚动时悬浮广告位向右收起一半，停止后恢复
 */
class FloatBannerAnimationHelper {

    private var view: View? = null
    private var animator: ObjectAnimator? = null
    private var hidden = false

    fun bindView(view: View?) {
        this.view = view
    }

    fun showFloatBannerView() {
        if (!hidden) return
        hidden = false
        animateTo(0f)
    }

    fun hideFloatBannerView() {
        if (hidden) return
        hidden = true
        // E.g. a 200 px wide view moves to translationX 120; width is read at call time, so before
        // layout it is 0 and the view does not move.
        animateTo((view?.width ?: 0) * 0.6f)
    }

    private fun animateTo(translationX: Float) {
        val v = view ?: return
        animator?.cancel()
        // Starts from the current translation, so a cancelled animation carries on from where it
        // stopped instead of jumping.
        animator = ObjectAnimator.ofFloat(v, View.TRANSLATION_X, v.translationX, translationX).apply {
            duration = 300
            start()
        }
    }

    fun release() {
        animator?.cancel()
        animator = null
        view = null
    }
}
