/*
 * Handles a picked sticky start date. A past time is rejected with a toast. Otherwise the
 * activity's start time, date label and derived time text are updated, and the date dialog is
 * closed.
 */
package com.torlanex.workimpl.ui.sticky

import com.jz.basic.tools.date.DateUtils
import com.jz.scaffold.extension.showShortToast

/**
时间选择
 */
class StickyWorkActivityDateSelectLambda(
    private val activity: StickyWorkActivity
) : Function1<Long, Unit> {

    override fun invoke(date: Long) {
        // Any instant before now, including earlier today, is rejected and leaves all state
        // unchanged.
        if (date < System.currentTimeMillis()) {
            activity.showShortToast("开始置顶日期必须大于当前日期", -2)
        } else {
            //选择的大于当前时间
            activity.mStickyNext = date
            activity.mViewBinding.tvSelectData.text = DateUtils.long2String("yyyy年MM月dd日",
                activity.mStickyNext)
            activity.mViewBinding.tvSoonTime.text =
                activity.getDateString(activity.mStickyNext, activity.mStickyTime)
            activity.mDatedialog?.dismiss()
        }
    }
}
