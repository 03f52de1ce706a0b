/*
 * Shows a banner inside this LinearLayout that tells the user GPS location is not turned on. It
 * inflates its layout into itself when it is built, then wires two clicks to optional callbacks:
 * the close icon fires onClickCloseListener and the banner body fires onClickOpenListener.
 */
package com.torlanex.workimpl.ui.findworker.view.streamer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jz.workimpl.databinding.WorkTipsBannerFindWorkerGpsNotOpenViewBinding

/**
 * ## 用于告知 用户 未打开 GPS定位
 */
class FindWorkerGpsNotOpenTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    // region 实现属性
    private lateinit var mViewBinding: WorkTipsBannerFindWorkerGpsNotOpenViewBinding // 视图绑定器
    private var mActivity: Activity? = null
    // endregion

    // region 外界自定义属性
    /** 点击关闭监听 */
    var onClickCloseListener: (() -> Unit)? = null

    /** 点击去打开 监听 */
    var onClickOpenListener: (() -> Unit)? = null

    /** gps已经打开监听 */
    var onGpsIsOpenListener: (() -> Unit)? = null
    // endregion

    // region 初始化操作
    init {
        initView()
    }

    /** 初始化视图 */
    private fun initView() {
        // With attachToRoot set to true, the inflated views become children of this LinearLayout,
        // so the view needs no extra addView call.
        mViewBinding = WorkTipsBannerFindWorkerGpsNotOpenViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Must run after inflation, because the listeners are set on views held by mViewBinding.
        initOnClickListener()
        // mActivity stays null whenever the view is built with a context that is not itself an
        // Activity.
        if (context is Activity) {
            this.mActivity = context as Activity
        }
    }

    /** 初始化点击监听 */
    private fun initOnClickListener() {
        // 点击关闭
        mViewBinding.ivGpsNotOpenClose.setOnClickListener {
            // If no callback is assigned, the click does nothing.
            onClickCloseListener?.invoke()
        }
        // 点击去打开
        mViewBinding.llParentGpsNotOpen.setOnClickListener {
            onClickOpenListener?.invoke()
        }
    }
    // endregion
}
