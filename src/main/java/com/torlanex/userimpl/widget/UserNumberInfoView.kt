/*
 * Compound vertical view that shows a title, a bold number below it and an optional bubble above.
 * Title, content and bubble animation are read from XML attributes during construction. The bubble
 * shows when it has text or a left or right drawable. Each change to the bubble text, drawables or
 * animation type calls updateBubbleAnimation. That method ends the current animator and starts a
 * looping one only while the bubble is visible.
 */
package com.torlanex.userimpl.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.annotation.IntDef

import com.jz.scaffold.textview.setTextBoldDefault
import com.jz.userimpl.R
import com.jz.userimpl.databinding.UserCompoundUserNumberInfoBinding

/**
 * 用户信息展示View, 包括上方文字内容与下方数字内容
 */
class UserNumberInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defArr: Int = 0,
    defRes: Int = 0
) : LinearLayout(context, attributeSet, defArr, defRes) {



    companion object {
        /**
         * 不带气泡提示的动画
         */
        const val ANIM_BUBBLE_NONE = 0

        /**
         * 带气泡提示并使用弹跳的动画
         */
        const val ANIM_BUBBLE_BOUNCE = 1

        /**
         * 带气泡提示并使用摇晃的动画
         */
        const val ANIM_BUBBLE_ROCK = 2
    }

    /**
     * Limits anim values to the three constants; null, like ANIM_BUBBLE_NONE, matches no branch
     * and leaves the bubble still.
     */
    @IntDef(ANIM_BUBBLE_NONE, ANIM_BUBBLE_BOUNCE, ANIM_BUBBLE_ROCK)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BubbleAnimDef

    /**
     * The animator currently running on the bubble; it is ended before any replacement is created.
     */
    private var mAnimation: ValueAnimator? = null

    @BubbleAnimDef
    private var mBobbleAnim: Int? = null

    private val mViewBinding =
        UserCompoundUserNumberInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Runs after mViewBinding is initialised because Kotlin runs initialisers in declaration
     * order, and applyAttrs needs the binding.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        applyAttrs(attributeSet)
    }

    private fun applyAttrs(attr: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attr, R.styleable.UserNumberInfoView)
        setTitle(ta.getString(R.styleable.UserNumberInfoView_user_title))
        setContent(ta.getString(R.styleable.UserNumberInfoView_user_content))
        // Falls back to no animation when the attribute is absent.
        setBubbleAnimation(ta.getInt(R.styleable.UserNumberInfoView_user_bubble_anim, ANIM_BUBBLE_NONE))
        ta.recycle()

        mViewBinding.tvInfoContent.setTextBoldDefault()
    }

    fun setTitle(title: CharSequence?) {
        mViewBinding.tvInfoTitle.text = title
    }

    fun setContent(content: CharSequence?) {
        mViewBinding.tvInfoContent.text = content
    }

    fun setBubbleText(bubbleText: CharSequence?) {
        mViewBinding.tvBubbleText.text = bubbleText

        // Hides the bubble only when both the text is empty and no left or right drawable is set.
        if (bubbleText.isNullOrEmpty() && !bubbleHasEffectiveDrawables()) {
            mViewBinding.llBubble.visibility = View.GONE
        } else {
            mViewBinding.llBubble.visibility = View.VISIBLE
        }

        updateBubbleAnimation()
    }

    /**
     * 气泡图标
     * @param start (参数顺序 left→right)
     * @param end (参数顺序 left→right)
     */
    fun setBubbleCompound(start: Drawable?, end: Drawable?) {
        // Only the left and right slots are filled. setCompoundDrawables uses each drawable's
        // existing bounds, so callers must set bounds first.
        mViewBinding.tvBubbleText.setCompoundDrawables(start, null, end, null)

        if (mViewBinding.tvBubbleText.text.isNullOrEmpty() && !bubbleHasEffectiveDrawables()) {
            mViewBinding.llBubble.visibility = View.GONE
        } else {
            mViewBinding.llBubble.visibility = View.VISIBLE
        }

        updateBubbleAnimation()
    }

    /**
     * 设置气泡动画
     *
     * @see BubbleAnimDef
     */
    fun setBubbleAnimation(@BubbleAnimDef anim: Int?) {
        mBobbleAnim = anim

        updateBubbleAnimation()
    }

    /**
     * 更新气泡动画（当气泡Visibility发生变化时，或气泡内容变化时）
     */
    private fun updateBubbleAnimation() {
        // Ending an ObjectAnimator jumps it to its final value, which is 0 translation or 0
        // rotation for both animations here, so the bubble comes back to rest.
        mAnimation?.end()

        if (mViewBinding.llBubble.visibility == View.VISIBLE) {
            when (mBobbleAnim) {
                ANIM_BUBBLE_BOUNCE -> {
                    // Translates in pixels. 800 ms spread over 4 segments gives 200 ms each: up 8
                    // px, back, down 8 px, back, then repeat.
                    mAnimation = ObjectAnimator.ofFloat(
                        mViewBinding.llBubble, View.TRANSLATION_Y, 0f,
                        -8f, 0f, 8f, 0f
                    )
                    mAnimation?.interpolator = LinearInterpolator()
                    mAnimation?.duration = 800
                    mAnimation?.repeatCount = ValueAnimator.INFINITE
                    mAnimation?.start()
                }

                ANIM_BUBBLE_ROCK -> {

                    // Keyframe fractions are of the 1600 ms duration. The rotation reaches -6° at
                    // 32 ms, +6° at 96 ms, -3° at 160 ms, +3° at 224 ms and 0 at 256 ms. It then
                    // holds still for about 1344 ms before repeating.
                    var k1 = Keyframe.ofFloat(0f, 0f)
                    val v = 6.0f
                    var k2 = Keyframe.ofFloat(0.02f, -v)
                    var k3 = Keyframe.ofFloat(0.06f, v)
                    var k4 = Keyframe.ofFloat(0.1f, -v / 2)
                    var k5 = Keyframe.ofFloat(0.14f, v / 2)
                    var k6 = Keyframe.ofFloat(0.16f, 0f)
                    var k7 = Keyframe.ofFloat(1f, 0f)

                    val pvhRotate =
                        PropertyValuesHolder.ofKeyframe(
                            View.ROTATION,
                            k1,
                            k2,
                            k3,
                            k4,
                            k5,
                            k6,
                            k7
                        )
                    mAnimation = ObjectAnimator.ofPropertyValuesHolder(mViewBinding.llBubble, pvhRotate)
                    mAnimation?.interpolator = LinearInterpolator()
                    mAnimation?.duration = 1600
                    mAnimation?.repeatCount = ValueAnimator.INFINITE
                    mAnimation?.start()
                }
            }
        }
    }

    /**
     * compoundDrawables returns left, top, right and bottom, so indexes 0 and 2 are the two slots
     * that setBubbleCompound fills.
     */
    private fun bubbleHasEffectiveDrawables(): Boolean =
        mViewBinding.tvBubbleText.compoundDrawables.run {
            size == 4 && (this[0] != null || this[2] != null)
        }

}
