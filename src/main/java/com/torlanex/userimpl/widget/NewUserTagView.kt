/*
 * A text view that bobs up and down while it is attached and visible. One ObjectAnimator on
 * translationY, held in mAnimator, drives the motion. Attaching the view starts it and detaching
 * cancels it, and start and cancel can also be called directly.
 */
package com.torlanex.userimpl.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 登录按钮上方的“新人优惠”标签：显示时上下轻微跳动，[cancel] 停止动画
 */
class NewUserTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var mAnimator: ObjectAnimator? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) start()
    }

    override fun onDetachedFromWindow() {
        cancel()
        super.onDetachedFromWindow()
    }

    /** 开始跳动 */
    fun start() {
        if (mAnimator?.isRunning == true) return
        // This is 3 dp in pixels: at density 2.0 the tag rises 6 px and returns every 800 ms.
        val offset = resources.displayMetrics.density * 3
        mAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -offset, 0f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    /** 停止跳动 */
    fun cancel() {
        mAnimator?.cancel()
        mAnimator = null
        // Cancelling leaves the view wherever the bounce stopped, so it is put back in place.
        translationY = 0f
    }
}
