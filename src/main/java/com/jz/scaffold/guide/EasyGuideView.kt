/*
 * Dims an activity's decor view except for a see-through rounded hole over one view, and places
 * guide content just below that hole. The Builder fills in the fields and inflates the content.
 * show attaches the overlay, then a posted step measures the highlighted view, sizes the hole and
 * pushes each child under it. The companion's current points at the one shown overlay and is what
 * canGoBack reads; dismiss or detaching clears it.
 */
package com.jz.scaffold.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * Guide overlay over the whole activity: the screen is dimmed except for a rounded hole around
 * the highlighted view, and a guide layout is shown below the hole. Only one guide shows at a time;
 * back navigation should wait until [canGoBack].
 */
@SuppressLint("ViewConstructor")
class EasyGuideView private constructor(private val activity: Activity) : FrameLayout(activity) {
    private var mLightView: View? = null
    private var mRadius = 0
    private var mNavigationBarHeight = 0
    private var mDismissCallback: (() -> Unit)? = null
    /**
     * In this view's own coordinates; it stays empty until the posted step in show fills it.
     */
    private val mHole = RectF()
    private val mClearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // A ViewGroup skips onDraw by default; this turns it back on so the dim and the hole get
        // drawn.
        setWillNotDraw(false)
        // Drawing into its own layer lets the CLEAR paint leave see-through pixels in the dim,
        // through which the activity shows.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Being clickable, the overlay takes every tap on the dim, so views below do not react.
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.parseColor("#99000000"))
        if (!mHole.isEmpty) canvas.drawRoundRect(mHole, mRadius.toFloat(), mRadius.toFloat(), mClearPaint)
        super.onDraw(canvas)
    }

    private fun locateHole() {
        val light = mLightView ?: return
        val loc = IntArray(2)
        val self = IntArray(2)
        light.getLocationOnScreen(loc)
        getLocationOnScreen(self)
        // Both screen positions are subtracted to get overlay coordinates. For example, a light
        // view at screen y 500 under an overlay starting at y 80 gives a hole top of 420.
        val left = (loc[0] - self[0]).toFloat()
        val top = (loc[1] - self[1]).toFloat()
        mHole.set(left, top, left + light.width, top + light.height)
    }

    fun show() {
        val decor = activity.window?.decorView as? ViewGroup ?: return
        // Keeps at most one overlay attached.
        current?.dismiss()
        current = this
        decor.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            bottomMargin = mNavigationBarHeight
        })
        // Posted so it runs after layout, when the light view has its screen position and size.
        post {
            locateHole()
            for (i in 0 until childCount) {
                val lp = getChildAt(i).layoutParams as LayoutParams
                // Each child's top margin becomes the hole's bottom, so a hole spanning 420 to 520
                // puts the content 520 px down.
                lp.topMargin = mHole.bottom.toInt()
                getChildAt(i).layoutParams = lp
            }
            invalidate()
        }
    }

    private fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        if (current === this) current = null
        mDismissCallback?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Covers removal that skips dismiss, such as the activity going away, so canGoBack does
        // not stay false.
        if (current === this) current = null
    }

    class Builder(activity: Activity) {
        private val mView = EasyGuideView(activity)

        /** The view the guide points at; it stays undimmed. */
        fun setLightView(view: View?): Builder = apply { mView.mLightView = view }

        /** Guide content shown below the highlighted view; [init] sets it up. */
        fun setLayout(@LayoutRes layoutRes: Int, init: ((View, EasyGuideView) -> Unit)? = null): Builder = apply {
            // Inflated with this view as parent but not attached, so the content gets the
            // FrameLayout params that show casts and adjusts.
            val content = LayoutInflater.from(mView.context).inflate(layoutRes, mView, false)
            mView.addView(content)
            init?.invoke(content, mView)
        }

        /** Taps on the dimmed background. */
        fun setBackGroundClickListener(listener: View.() -> Unit): Builder = apply {
            mView.setOnClickListener { it.listener() }
        }

        fun setNavigationBarHeight(height: Int): Builder = apply { mView.mNavigationBarHeight = height }

        /** Corner radius of the hole in px. */
        fun setRadius(radius: Int): Builder = apply { mView.mRadius = radius }

        /** Called when the guide goes away. */
        fun registerCallback(callback: () -> Unit): Builder = apply { mView.mDismissCallback = callback }

        fun build(): EasyGuideView = mView
    }

    companion object {
        private var current: EasyGuideView? = null

        /** false while a guide is shown. */
        @JvmStatic
        fun canGoBack(): Boolean = current == null

        /** Removes the guide that is shown, if any. */
        @JvmStatic
        fun dismissView() {
            current?.dismiss()
        }
    }
}
