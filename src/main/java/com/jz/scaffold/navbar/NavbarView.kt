/*
 * Builds a fixed title bar in code. The child views are created as property initializers, and init
 * then adds them to this FrameLayout using gravity-based positions and reads the title from the
 * layout's android:text. onMeasure keeps the height at 44dp unless the parent gives an exact
 * height. The setters only reach into these four children, and the getters hand them out for
 * changes the setters do not cover.
 */
package com.jz.scaffold.navbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.jz.scaffold.R

/**
 * Title bar: a back button on the left, a centered title, an optional text button on the right
 * and a thin line at the bottom.
 */
open class NavbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared first because the initializers below use it to convert dp to pixels, and Kotlin
     * runs initializers in declaration order.
     */
    private val density = resources.displayMetrics.density
    private val mLeftView = ImageView(context).apply {
        setImageResource(R.drawable.scaffold_vector_ic_navbar_back)
        scaleType = ImageView.ScaleType.CENTER
    }
    private val mTitleView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        setTextColor(ContextCompat.getColor(context, R.color.scaffold_color_333333))
        gravity = Gravity.CENTER
        maxLines = 1
        paint.isFakeBoldText = true
    }
    private val mRightView = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(ContextCompat.getColor(context, R.color.scaffold_color_333333))
        gravity = Gravity.CENTER
        setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
        // Hidden until setNavbarRightText gives it text.
        visibility = View.GONE
    }
    private val mBottomLine = View(context).apply {
        setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_color_f5f5f5))
    }

    init {
        // The superclass constructor has already applied any XML background, so white is only a
        // default when none was given.
        if (background == null) setBackgroundColor(Color.WHITE)
        minimumHeight = (44 * density).toInt()
        addView(mLeftView, LayoutParams((48 * density).toInt(), LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(mTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            // Margins of 64dp on both sides keep the centered title clear of the 48dp back button
            // on the left.
            marginStart = (64 * density).toInt()
            marginEnd = (64 * density).toInt()
        })
        addView(mRightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // At least 1px: at density 1.5, 0.5 * 1.5 = 0.75 truncates to 0, so maxOf raises it to 1.
        addView(mBottomLine, LayoutParams(LayoutParams.MATCH_PARENT, maxOf(1, (0.5f * density).toInt()), Gravity.BOTTOM))
        // A layout names the page's title with android:text; setNavbarTitleText replaces it.
        if (attrs != null) {
            // Reads only android:text; index 0 in the result matches the single attribute
            // requested.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
            mTitleView.text = a.getText(0)
            a.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        // Any height that is not exact, such as wrap_content, becomes exactly 44dp (132px at
        // density 3); an exact height from the parent is kept.
        val spec = if (hMode == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec((44 * density).toInt(), MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, spec)
    }

    fun setOnNavbarLeftClickListener(listener: OnClickListener?) {
        mLeftView.setOnClickListener(listener)
    }

    fun setOnNavbarRightClickListener(listener: OnClickListener?) {
        mRightView.setOnClickListener(listener)
    }

    fun setNavbarTitleText(text: CharSequence?) {
        mTitleView.text = text
    }

    fun setNavbarTitleTextColor(@ColorInt color: Int) {
        mTitleView.setTextColor(color)
    }

    /** Shows the right button with [text]; empty text hides it. */
    fun setNavbarRightText(text: CharSequence?) {
        mRightView.text = text
        mRightView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setNavbarLeftLayoutIconColor(@ColorInt color: Int) {
        // Tints the back icon without changing its drawable.
        ImageViewCompat.setImageTintList(mLeftView, ColorStateList.valueOf(color))
    }

    fun getNavbarLeftLayoutView(): View = mLeftView

    fun getNavbarTitleView(): TextView = mTitleView

    fun getNavbarRightView(): TextView = mRightView

    fun setBottomLineViewVisible(visible: Boolean) {
        mBottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
