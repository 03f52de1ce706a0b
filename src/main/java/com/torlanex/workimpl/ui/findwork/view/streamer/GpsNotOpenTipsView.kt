/*
 * A banner that asks the user to turn on location and hands every action to callbacks that the
 * host sets. Tapping the close icon calls the close callback. Tapping the banner body calls the
 * open callback and then logs a click event. Each time the view itself becomes visible, it logs a
 * show event built from the same event map. The view checks no location state itself; whatever the
 * host does on open or close comes only through the setters.
 */
package com.torlanex.workimpl.ui.findwork.view.streamer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jz.common.meerkat.event.AppMarKEventUtil
import com.jz.common.meerkat.event.getPublicInfoMap
import com.jz.meerkat.model.bean.MeerkatMap
import com.jz.workimpl.databinding.WorkTipsBannerGpsNotOpenViewBinding

/**
 * GPS没有开启提示
 */
class GpsNotOpenTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var mActivity: Activity? = null
    private var onClickCloseListener: (() -> Unit)? = null
    private var onClickOpenListener: (() -> Unit)? = null
    private var onGpsIsOpenListener: (() -> Unit)? = null
    private lateinit var mViewBinding: WorkTipsBannerGpsNotOpenViewBinding

    init {
        initView()
    }

    private fun initView() {
        // Inflated with attachToParent true, so the layout becomes this view's child.
        mViewBinding = WorkTipsBannerGpsNotOpenViewBinding.inflate(LayoutInflater.from(context), this, true)
        initOnClickListener()
        context.let {
            if (it is Activity) {
                mActivity = it
            }
        }
    }

    private fun initOnClickListener() {
        mViewBinding.ivGpsNotOpenClose.setOnClickListener {
            onClickCloseListener?.invoke()
        }
        mViewBinding.llParentGpsNotOpen.setOnClickListener {
            // The host's open action runs before the click event is logged.
            onClickOpenListener?.invoke()
            AppMarKEventUtil.initialize().clickInfo(getMarkMap())
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Ancestor visibility changes also reach this method; the type check limits logging to
        // this banner.
        if (changedView is GpsNotOpenTipsView && visibility == VISIBLE) {
            AppMarKEventUtil.initialize().showInfo(getMarkMap())
        }
        super.onVisibilityChanged(changedView, visibility)
    }

    private fun getMarkMap(): MeerkatMap {
        return getPublicInfoMap("开启定位_去看看")
    }

    fun setOnClickOpenListener(onClickOpenListener: (() -> Unit)?) {
        this.onClickOpenListener = onClickOpenListener
    }

    fun setOnClickCloseListener(onClickCloseListener: (() -> Unit)?) {
        this.onClickCloseListener = onClickCloseListener
    }

    fun setOnGpsIsOpenListener(onGpsIsOpenListener: (() -> Unit)?) {
        this.onGpsIsOpenListener = onGpsIsOpenListener
    }
}
