/*
 * Vertical LinearLayout with a fixed-style tip text and optional ad views below it. A list host
 * can find the last data row with getRecyclerViewLastVisibleItem, measure the blank space under it
 * and pass that height to setWatermarkMargin, so the watermark sits at the bottom of the blank.
 */
package com.jz.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表底部的提示水印文字，可在其下附加一个信息流广告
 */
class PublicityWatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tipView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        setTextColor(0xFF999999.toInt())
        // 16 dp in pixels; at a density of 3 that is 48 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        text = "信息均由用户发布，请谨慎核实，谨防受骗"
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(tipView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setMarkTipContent(content: CharSequence?) {
        tipView.text = content
    }

    /** 在水印下方加入广告视图 */
    fun addNativeAdView(adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        // addView throws if the child still has a parent, hence the removal first; each call
        // appends another ad rather than replacing one.
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * 让水印落在列表最后一项下方空白区域的底部；空白放得下时返回 true
     */
    fun setWatermarkMargin(blankHeight: Int): Boolean {
        // The screen width is the upper bound and the height is unbounded, which gives the natural
        // height before layout.
        measure(
            MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        // E.g. 600 px of blank and a 200 px measured height give a 400 px top margin; 150 px of
        // blank gives -50 and returns false with layout params unchanged.
        val space = blankHeight - measuredHeight
        if (space < 0) return false
        // Existing margin params are reused so other margins survive; otherwise new ones replace
        // the params.
        val params = layoutParams as? MarginLayoutParams
            ?: MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = space
        layoutParams = params
        return true
    }

    companion object {
        /** 列表正在显示的最后一个数据项(不含尾部视图)，非线性布局时为 null */
        @JvmStatic
        fun getRecyclerViewLastVisibleItem(rv: RecyclerView, footerCount: Int): View? {
            val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return null
            // Footers are subtracted: 20 items with 1 footer leave 19 data rows, so a last visible
            // position of 19 is clamped to 18.
            val dataCount = (rv.adapter?.itemCount ?: 0) - footerCount
            var position = layoutManager.findLastVisibleItemPosition()
            if (position > dataCount - 1) position = dataCount - 1
            // Null when there are no data rows, nothing is visible (-1), or that row is not laid
            // out.
            return if (position < 0) null else layoutManager.findViewByPosition(position)
        }
    }
}
