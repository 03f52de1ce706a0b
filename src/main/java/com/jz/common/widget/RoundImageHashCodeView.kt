/*
 * FrameLayout that stacks an ImageView and a TextView and clips all children to a centered circle
 * in dispatchDraw. setView shows just one of them: a Glide-loaded picture when a URL is given,
 * otherwise the last character of the trimmed name on an oval colored from a fixed palette by the
 * name's hash, so equal names always get equal colors.
 */
package com.jz.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * 圆形头像：有头像显示图片，没有时显示名字最后一个字，底色由名字的 hashCode 决定（同名同色）
 */
class RoundImageHashCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
    }
    private val clipPath = Path()

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    /**
     * @param textSizeSp 名字文字大小（sp），小于等于 0 时按控件大小自动取
     */
    fun setView(headPic: String?, name: String?, textSizeSp: Int) {
        if (!headPic.isNullOrEmpty()) {
            textView.visibility = GONE
            imageView.visibility = VISIBLE
            // The early return leaves the hidden TextView's previous label, size and background
            // untouched.
            Glide.with(imageView).load(headPic).into(imageView)
            return
        }
        imageView.visibility = GONE
        textView.visibility = VISIBLE
        // A null or blank name shows an empty label on the colored circle.
        val label = name?.trim()?.takeLast(1).orEmpty()
        textView.text = label
        if (textSizeSp > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat())
        } else if (height > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height * 0.4f)
        }
        textView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // floorMod keeps the index in 0..5 even for negative hashes: a hash of -7 picks index
            // 5 where % would give -1. A null name gets the same color as an empty one.
            setColor(COLORS[Math.floorMod((name ?: "").hashCode(), COLORS.size)])
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        clipPath.reset()
        // The radius is half the shorter side, so a non-square view is clipped to the largest
        // centered circle.
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // save and restoreToCount limit the clip to the children so it does not affect later
        // drawing on this canvas.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    private companion object {
        val COLORS = intArrayOf(
            0xFF5B8FF9.toInt(), 0xFF5AD8A6.toInt(), 0xFFF6BD16.toInt(),
            0xFFE8684A.toInt(), 0xFF6DC8EC.toInt(), 0xFF9270CA.toInt(),
        )
    }
}
