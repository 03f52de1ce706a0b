/*
 * Shows, on a job detail page, how many recruiting days are left on the viewer's own job,
 * optionally with three view counts below it. The location attribute decides once, at
 * construction, whether the statistics layout is inflated. setData then sets each child's
 * visibility from the WorkDetailRepo, and the view stays hidden until setData shows at least one
 * child.
 */
package com.torlanex.workimpl.ui.workdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torlanex.workimpl.bean.workdetail.WorkDetailRepo
import com.torlanex.workimpl.bean.workdetail.isHiring
import com.torlanex.workimpl.bean.workdetail.isSelf
import com.torlanex.workimpl.bean.workdetail.remainderDeadlineDay
import com.jz.common.bean.NumInfoBean
import com.jz.workimpl.R
import com.jz.workimpl.databinding.WorkLayoutDetailRemainderStatisticsBinding
import com.jz.workimpl.databinding.WorkLayoutDetailRemainderTimeBinding

/**
 *    desc   : 工作详情，剩余时间显示View
 */
class WorkDetailRemainderTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : LinearLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * The statistics binding stays null unless the location attribute is 1, so every use of it
     * goes through a null-safe call.
     */
    private var mViewBinding: WorkLayoutDetailRemainderTimeBinding? = null
    private var mStatisticsViewBinding: WorkLayoutDetailRemainderStatisticsBinding? = null

    //位置，为1时同时显示浏览统计
    private var mLocation: Int = 0

    init {
        // Read before initView, because initView inflates the statistics layout only when
        // mLocation is 1; the default 0 leaves it out.
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.WorkDetailRemainderTimeView)

        mLocation = obtainStyledAttributes.getInteger(
            R.styleable.WorkDetailRemainderTimeView_work_remainder_time_location,
            mLocation
        )

        initView()
        visibility = GONE
        setOnClickListener(null)

        obtainStyledAttributes.recycle()
    }

    private fun initView() {
        removeAllViews()
        mViewBinding =
            WorkLayoutDetailRemainderTimeBinding.inflate(LayoutInflater.from(context), this, true)

        if (mLocation == 1) {
            mStatisticsViewBinding =
                WorkLayoutDetailRemainderStatisticsBinding.inflate(
                    LayoutInflater.from(context),
                    this,
                    true
                )
        }

        //处理样式嵌套问题
        val background = getBackground()
        // A background set on this LinearLayout in XML is moved onto the time text, so it is not
        // also drawn behind the statistics block.
        setBackground(null)
        mViewBinding?.root?.background = background

        orientation = VERTICAL
    }

    fun setData(workProject: WorkDetailRepo) {
        val isSelf = isSelf(workProject)
        // For someone else's job the whole view is hidden and no text or child visibility is
        // updated.
        if (!isSelf) {
            visibility = GONE
            return
        }

        //当前岗位工作剩余天数
        val remainderDeadlineDay = workProject.remainderDeadlineDay()

        mViewBinding?.root?.text = "当前岗位的招聘时间剩余${remainderDeadlineDay}天"

        setStatisticsData(workProject.numInfo)

        val projectStatus = workProject.project?.status

        //是否可以继续招工
        val isHiring = workProject.isHiring()
        //剩余天数为1到3天且仍在招工时显示时间
        val show = remainderDeadlineDay in 1L until 4L && isHiring
        // The until range covers 1 to 3: with 3 days left and hiring open the text shows, while 4
        // or 0 days, or hiring closed, hide it.
        mViewBinding?.root?.visibility = if (show) VISIBLE else GONE

        //浏览统计数据
        val showLGStatistics =
            (projectStatus in setOf(0, 5, 6) || isHiring)
        // Shown for project status 0, 5 or 6, or while hiring is open; when the layout was never
        // inflated this does nothing.
        mStatisticsViewBinding?.root?.visibility = if (showLGStatistics) VISIBLE else GONE

        //显示or隐藏
        val showTime: Boolean = mViewBinding?.root?.visibility == VISIBLE
        val showStatisticis: Boolean = mStatisticsViewBinding?.root?.visibility == VISIBLE

        // Uses the child visibilities just set, so the outer view is GONE only when both children
        // are hidden.
        visibility = if (showTime || showStatisticis) VISIBLE else GONE
    }

    //处理浏览统计数据
    private fun setStatisticsData(numInfo: NumInfoBean?) {
        mStatisticsViewBinding?.apply {
            // A null numInfo or missing count shows as 0.
            tvBrowseNum.text = "${numInfo?.expose?.num ?: 0}"
            tvShowNum.text = "${numInfo?.view?.num ?: 0}"
            tvCallNum.text = "${numInfo?.call?.num ?: 0}"
        }
    }
}
