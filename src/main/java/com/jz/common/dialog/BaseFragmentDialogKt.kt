/*
 * Base for androidx DialogFragment dialogs backed by a view binding. The binding lives from
 * onCreateView to onDestroyView, and binding throws outside that span. A subclass calls
 * setBottomShow or setCenterShow from onViewCreated. Those methods size and place the window using
 * getHeightPercent, then call initView and then initEvent.
 */
package com.jz.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding 弹窗基类（androidx）：子类在 onViewCreated 里调用 setBottomShow / setCenterShow 决定位置，
 * 之后依次回调 initView、initEvent
 */
abstract class BaseFragmentDialogKt<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    protected val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is only valid between onCreateView and onDestroyView")

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned, so it is available from
        // onViewCreated.
        return getViewBinding(inflater, container).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be released. Later reads of binding
        // throw IllegalStateException.
        _binding = null
    }

    /** 弹窗高度（像素）；0 表示自适应 */
    open fun getHeightPercent(): Int = 0

    /** 底部弹出，宽度铺满 */
    open fun setBottomShow(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.BOTTOM)
            // The value is passed straight to setLayout as a pixel height. Zero or a negative
            // value falls back to WRAP_CONTENT.
            val height = getHeightPercent()
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                if (height > 0) height else WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // initView always runs before initEvent, so event wiring can rely on views already set up.
        // Both run even when no window was available.
        initView(savedInstanceState)
        initEvent(savedInstanceState)
    }

    /** 居中弹出，宽度为屏幕的 80% */
    open fun setCenterShow(savedInstanceState: Bundle?) {
        // Delegates with the 0.8 width fraction, so the two setCenterShow overloads share one code
        // path.
        setCenterShow(savedInstanceState, 0.8f)
    }

    /** 居中弹出，宽度为屏幕的 widthPercent */
    fun setCenterShow(savedInstanceState: Bundle?, widthPercent: Float) {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            // For example, a 720 px screen at 0.8 gives a width of 576 px. If getHeightPercent
            // returns 0, the height wraps its content.
            val width = (resources.displayMetrics.widthPixels * widthPercent).toInt()
            val height = getHeightPercent()
            window.setLayout(width, if (height > 0) height else WindowManager.LayoutParams.WRAP_CONTENT)
        }
        initView(savedInstanceState)
        initEvent(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initEvent(savedInstanceState: Bundle?) {}
}
