/*
 * Shows a VIP-purchase banner on the recruit screen. Tapping it logs a click event, runs the open
 * listener and opens the VIP purchase page. The two companion flags are shared by all instances:
 * one keeps the exposure event to one report until an instance detaches, and the other makes later
 * show(true) calls do nothing after a close tap, until clear() runs. changeLayoutParam shrinks the
 * side margins, the vertical margins and the corner radius as a progress value rises from 0 to 1.
 */
package com.torlanex.workimpl.ui.myrecruit.streamer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.common.utils.CommonH5NavigationUtil
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.scaffold.dp
import com.jz.workimpl.databinding.WorkMyRecruitOpenVipTipsViewBinding

class OpenVipTipsForMyRecruitView constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    companion object {
        /**
         * Any instance that detaches resets this flag, so the next show() on any instance reports
         * exposure again.
         */
        private var isShowInfoMark = false
        /**
         * Set by the close button and reset only by clear(), so a close tap lasts across
         * instances.
         */
        private var isClickClose = false
        fun clear() {
            isClickClose = false
        }
    }

    private lateinit var mViewBinding: WorkMyRecruitOpenVipTipsViewBinding

    private var mActivity: Activity? = null
    private var onClickOpenListener: (() -> Unit)? = null
    private var onClickCloseListener: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isShowInfoMark = false
    }

    init {
        initView()
    }

    private fun initView() {
        mViewBinding =
            WorkMyRecruitOpenVipTipsViewBinding.inflate(LayoutInflater.from(context), this, true)
        initOnClickListener()
        // If the context is not an Activity, mActivity stays null.
        if (context is Activity) {
            mActivity = context as Activity
        }
    }

    private fun initOnClickListener() {
        mViewBinding.apply {
            ivGpsNotOpenClose.setOnClickListener {
                onClickCloseListener?.invoke()
                // The close tap only runs the listener and sets the flag. Hiding the view is left
                // to the listener or a later show(false).
                isClickClose = true
            }
            llParentOpenVip.setOnClickListener {
                onClickOpenListener?.invoke()
                AppMarKEventUtil.initialize()
                    .clickInfo(getMarkMap())
                CommonH5NavigationUtil.jumpToBusinessBuyVipPage()
            }
        }
    }


    private fun getMarkMap(): MeerkatMap {
        return getPublicInfoMap("开通VIP_去看看")
    }

    fun show(show: Boolean) {
        // After a close tap, show(true) returns before any visibility change, but show(false)
        // still goes on and hides the view.
        if (show && isClickClose) return
        // The exposure event is reported even when show is false, as long as it has not been
        // reported yet.
        if (!isShowInfoMark) {
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
            isShowInfoMark = true
        }
        visibility = if (show) VISIBLE else GONE
    }

    fun setOnClickOpenListener(onClickOpenListener: (() -> Unit)?) {
        this.onClickOpenListener = onClickOpenListener
    }

    fun setOnClickCloseListener(onClickCloseListener: (() -> Unit)?) {
        this.onClickCloseListener = onClickCloseListener
    }

    /**
     * 动态改变边距和圆角
     *
     * @param offsetDy        偏移进度
     */
    fun changeLayoutParam(offsetDy: Float) {
        if (visibility != VISIBLE) return
        // This cast throws unless the parent supplies LinearLayoutCompat.LayoutParams.
        val params = layoutParams as LinearLayoutCompat.LayoutParams

        // 计算边距
        val margin = (12 * (1 - offsetDy)).dp
        val radius = (8 * (1 - offsetDy)).dp

        params.leftMargin = margin
        params.rightMargin = margin

        // 设置上下边距（这里假定上下边距一样）
        params.topMargin = radius
        params.bottomMargin = radius

        // Assigning layoutParams back is what applies the changed margins to the view.
        layoutParams = params
        mViewBinding.llParentOpenVip.setRadius(radius)
    }
}
