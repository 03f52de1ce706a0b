/*
 * A tinted text view that stays hidden until show gets a positive count. It then displays the
 * count and schedules hideRunnable after the configured stay time. A tap hides it at once and
 * calls the listener, and detaching drops any pending hide.
 */
package com.torlanex.workimpl.ui.findwork.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jz.basic.tools.DisplayUtils
import com.jz.common.mamanger.SetupConfigManager
import com.jz.workimpl.R

/**
 * 找活列表"有 N 条新招工"提示：show 后停留配置的秒数（找活新招聘提示停留时间）自动隐藏；
 * 点击隐藏并回调 setOnClickTipsListener。
 */
class NewRecruitTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var onClickTipsListener: (() -> Unit)? = null
    private val hideRunnable = Runnable { visibility = GONE }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(ContextCompat.getColor(context, R.color.scaffold_primary))
        // 8 dp vertical padding and 16 dp horizontal padding.
        val padding = DisplayUtils.dp2px(context, 8)
        setPadding(padding * 2, padding, padding * 2, padding)
        visibility = GONE
        setOnClickListener {
            visibility = GONE
            onClickTipsListener?.invoke()
        }
    }

    /**
     * 有新招工时显示提示（count 不大于 0 时不显示）
     */
    fun show(count: Int, plan: Int?, workTypeId: Long?, sortCode: Int) {
        if (count <= 0) return
        text = "有${count}条新招工，点击查看"
        visibility = VISIBLE
        // Dropping the pending hide first lets a repeated show restart the stay. A stay of 3 hides
        // the view after 3000 ms, while 0 or less leaves it up until tapped. A count of 0 or less
        // leaves the current state as it was.
        removeCallbacks(hideRunnable)
        val stayTime = SetupConfigManager.getFindWorkNewRecruitStayTime()
        if (stayTime > 0) postDelayed(hideRunnable, stayTime * 1000L)
    }

    fun setOnClickTipsListener(onClickTipsListener: () -> Unit) {
        this.onClickTipsListener = onClickTipsListener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
    }
}
